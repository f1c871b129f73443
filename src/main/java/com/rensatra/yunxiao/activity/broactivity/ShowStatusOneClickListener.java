package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

/**
 * Shows range type 1, with startDate and endDate reset to dateRange before reloading the chart.
 */
class ShowStatusOneClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ShowStatusOneClickListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pageIndex = 1;
        this.activity.startDate = this.activity.dateRange[0];
        this.activity.endDate = this.activity.dateRange[1];
        this.activity.bindViews();
    }
}
