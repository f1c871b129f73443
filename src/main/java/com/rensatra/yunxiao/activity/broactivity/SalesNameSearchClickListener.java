/*
 * Filters the loaded sales ranking by broker name on the client: matching rows from rankList go
 * into a new adapter shown in listView, leaving rankList itself unchanged.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.text.TextUtils;
import android.view.View;

import com.rensatra.yunxiao.bean.BrokerManagerData;
import com.rensatra.yunxiao.util.ToastUtil;

import java.util.ArrayList;
import java.util.Locale;

class SalesNameSearchClickListener implements View.OnClickListener {
    final BroSalesBibleActivity activity;

    SalesNameSearchClickListener(BroSalesBibleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The typed name is kept in pickedStartDate, which later requestRank calls receive; the
        // refresh handler resets it to null.
        activity.pickedStartDate = activity.searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(activity.pickedStartDate)) {
            ToastUtil.showToast("请输入经纪人名字!");
        } else {
            ArrayList<BrokerManagerData> list = new ArrayList<>();
            // With no loaded rows nothing happens, not even a toast.
            if (activity.rankList != null && activity.rankList.size() > 0) {
                for (int i = 0; i < activity.rankList.size(); i++) {
                    String name = ((BrokerManagerData) activity.rankList.get(i)).getParent_name();
                    // Matching is a case-insensitive substring test, so "ab" matches "xAbc";
                    // entries with a null name are skipped.
                    if (name != null && name.toLowerCase(Locale.getDefault()).contains(activity.pickedStartDate.toLowerCase())) {
                        list.add((BrokerManagerData) activity.rankList.get(i));
                    }
                }
                if (list != null && list.size() > 0) {
                    activity.rankAdapter = new SalesBrokerRankAdapter(activity, list);
                    activity.listView.setAdapter(activity.rankAdapter);
                } else {
                    ToastUtil.showToast("未找到查询目标!");
                }
            }
        }
    }
}
