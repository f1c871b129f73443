package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

class ToggleThirdFilterClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ToggleThirdFilterClickListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onClick(View view) {
        // Opening the date tab clears the two other flags, so one tab is selected at most. Closing
        // touches only this one.
        this.activity.dateExpanded = !this.activity.dateExpanded;
        if (this.activity.dateExpanded) {
            this.activity.hasLoadedState = false;
            this.activity.hasLoadedDate = false;
        }
        // All three tabs are redrawn so they match the flags after the possible clearing.
        BroProjectDetailItemActivity.setTabSelected(this.activity, this.activity.ditchLayout, this.activity.allProjectText, this.activity.divider2, this.activity.hasLoadedDate);
        BroProjectDetailItemActivity.setTabSelected(this.activity, this.activity.stateLayout, this.activity.allStateText, this.activity.divider1, this.activity.hasLoadedState);
        BroProjectDetailItemActivity.setTabSelected(this.activity, this.activity.dateLayout, this.activity.allDateText, this.activity.divider3, this.activity.dateExpanded);
    }
}
