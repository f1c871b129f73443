package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

class ToggleFirstFilterClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ToggleFirstFilterClickListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onClick(View view) {
        // Opening this tab clears the other two, so at most one filter tab is selected. Closing it
        // leaves them unchanged.
        this.activity.hasLoadedState = !this.activity.hasLoadedState;
        if (this.activity.hasLoadedState) {
            this.activity.hasLoadedDate = false;
            this.activity.dateExpanded = false;
        }
        // All three tabs are redrawn because opening this one may have cleared the other two
        // flags.
        BroProjectDetailItemActivity.setTabSelected(this.activity, this.activity.stateLayout, this.activity.allStateText, this.activity.divider1, this.activity.hasLoadedState);
        BroProjectDetailItemActivity.setTabSelected(this.activity, this.activity.ditchLayout, this.activity.allProjectText, this.activity.divider2, this.activity.hasLoadedDate);
        BroProjectDetailItemActivity.setTabSelected(this.activity, this.activity.dateLayout, this.activity.allDateText, this.activity.divider3, this.activity.dateExpanded);
    }
}
