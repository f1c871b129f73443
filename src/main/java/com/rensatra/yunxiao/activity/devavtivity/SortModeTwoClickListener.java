package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * 项目投放二排序
 */
class SortModeTwoClickListener implements View.OnClickListener {

    final DevProjectDetailItemActivity activity;

    SortModeTwoClickListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sort 2 copies the current dateRange into startDate and endDate before
        // refreshing.
        activity.pageIndex = 2;
        activity.startDate = activity.dateRange[0];
        activity.endDate = activity.dateRange[1];
        activity.bindViews();
    }
}
