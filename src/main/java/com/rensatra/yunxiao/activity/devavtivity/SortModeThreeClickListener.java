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
        // Sort 3 copies the current dateRange into selectedStartTime and selectedEndTime before
        // refreshing.
        activity.sortType = 3;
        activity.selectedStartTime = activity.dateRange[0];
        activity.selectedEndTime = activity.dateRange[1];
        activity.refreshData();
    }
}
