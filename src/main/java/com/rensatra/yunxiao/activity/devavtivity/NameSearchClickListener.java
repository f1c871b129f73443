/*
 * Runs a name search with the text typed into searchText, keeping the current status, channel and
 * date filters. An empty entry shows a prompt instead.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

/**
 * 投放列表按姓名搜索
 */
class NameSearchClickListener implements View.OnClickListener {
    final DevProjectDetailItemActivity activity;

    NameSearchClickListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {

        // Trimming first means input of only spaces counts as empty and is rejected.
        String tName = activity.searchText.getText().toString().trim();
        if (TextUtils.isEmpty(tName) || tName == null || tName == "") {
            ToastUtil.showToast("请输入搜索姓名");
        } else {

            // This is the only caller shown here that passes a name. The other reloads pass null.
            activity.requestFilteredData(activity.type, activity.coId,
                    activity.dateRange[0], activity.dateRange[1], tName);
        }
    }

}
