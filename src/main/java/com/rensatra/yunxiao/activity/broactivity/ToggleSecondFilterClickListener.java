package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

class ToggleSecondFilterClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ToggleSecondFilterClickListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onClick(View view) {
        // Opening the second tab clears the first and third, so only one tab is selected. Closing
        // it changes nothing else.
        this.activity.hasLoadedDate = !this.activity.hasLoadedDate;
        if (this.activity.hasLoadedDate) {
            this.activity.hasLoadedState = false;
            this.activity.dateExpanded = false;
        }
        // All three tabs are redrawn, since the other two flags may have just been cleared.
        BroProjectDetailItemActivity.setTabSelected(this.activity, this.activity.ditchLayout, this.activity.allProjectText, this.activity.divider2, this.activity.hasLoadedDate);
        BroProjectDetailItemActivity.setTabSelected(this.activity, this.activity.stateLayout, this.activity.allStateText, this.activity.divider1, this.activity.hasLoadedState);
        BroProjectDetailItemActivity.setTabSelected(this.activity, this.activity.dateLayout, this.activity.allDateText, this.activity.divider3, this.activity.dateExpanded);
    }
}
