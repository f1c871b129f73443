package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

/**
 * Shows range type 3, after copying dateRange into startDate and endDate, then reloads the chart.
 */
class ShowStatusThreeClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ShowStatusThreeClickListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pageIndex = 3;
        this.activity.startDate = this.activity.dateRange[0];
        this.activity.endDate = this.activity.dateRange[1];
        this.activity.bindViews();
    }
}
