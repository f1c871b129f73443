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
        // Sort 1 copies the current dateRange into startDate and endDate before
        // refreshing.
        activity.pageIndex = 1;
        activity.startDate = activity.dateRange[0];
        activity.endDate = activity.dateRange[1];
        activity.bindViews();
    }

}
