package com.rensatra.yunxiao.activity.broactivity;

import android.text.TextUtils;
import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

/**
 * 姓名搜索
 */
class ProjectNameSearchClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ProjectNameSearchClickListener(BroProjectDetailItemActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        String param = activity.searchInput.getText().toString().trim();
        // Empty input only shows a toast and loads nothing.
        if (TextUtils.isEmpty(param) || param == null || param == "") {
            ToastUtil.showToast("请输入搜索姓名");
        } else {
            // The search keeps the current date range and resets paging state before loading.
            activity.page = 1;
            activity.loadMode = 1;
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.loadProjectDetail(activity.type, activity.projectId, activity.dateRange[0], activity.dateRange[1], param, 0);
        }
    }
}
