package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

/**
 * Shows range type 2, with startDate and endDate taken again from dateRange before reloading the chart.
 */
class ShowStatusTwoClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ShowStatusTwoClickListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pageIndex = 2;
        this.activity.startDate = this.activity.dateRange[0];
        this.activity.endDate = this.activity.dateRange[1];
        this.activity.bindViews();
    }
}
