package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

/**
 * Shows range type 0, resetting startDate and endDate to dateRange before the chart reloads.
 */
class ShowStatusAllClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ShowStatusAllClickListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pageIndex = 0;
        this.activity.startDate = this.activity.dateRange[0];
        this.activity.endDate = this.activity.dateRange[1];
        this.activity.bindViews();
    }
}
