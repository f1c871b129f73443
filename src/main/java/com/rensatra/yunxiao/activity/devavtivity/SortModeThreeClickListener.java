package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * 项目投放三排序
 */
class SortModeThreeClickListener implements View.OnClickListener {
    final DevProjectDetailItemActivity activity;

    SortModeThreeClickListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sort 3 copies the current dateRange into startDate and endDate before
        // refreshing.
        activity.pageIndex = 3;
        activity.startDate = activity.dateRange[0];
        activity.endDate = activity.dateRange[1];
        activity.bindViews();
    }
}
