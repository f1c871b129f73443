package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * 项目投放一排序
 */
class SortModeOneClickListener implements View.OnClickListener {
    final DevProjectDetailItemActivity activity;

    SortModeOneClickListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sort 1 copies the current dateRange into selectedStartTime and selectedEndTime before
        // refreshing.
        activity.sortType = 1;
        activity.selectedStartTime = activity.dateRange[0];
        activity.selectedEndTime = activity.dateRange[1];
        activity.refreshData();
    }

}
