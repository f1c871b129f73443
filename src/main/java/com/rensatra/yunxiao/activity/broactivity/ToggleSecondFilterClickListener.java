/*
 * Opens or closes the filter tab drawn with ditchLayout and allProjectText, keeping at most one of
 * the three filter tabs open.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

class ToggleSecondFilterClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ToggleSecondFilterClickListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hasLoadedDate2 = !this.activity.hasLoadedDate2;
        // Opening this tab clears the state and date flags; closing it leaves them as they were.
        // All three tabs are then redrawn from their flags.
        if (this.activity.hasLoadedDate2) {
            this.activity.hasLoadedState2 = false;
            this.activity.dateExpanded2 = false;
        }
        this.activity.setTabSelected(this.activity.ditchLayout, this.activity.allProjectText, this.activity.divider2, this.activity.hasLoadedDate2);
        this.activity.setTabSelected(this.activity.stateLayout, this.activity.allStateText, this.activity.divider1, this.activity.hasLoadedState2);
        this.activity.setTabSelected(this.activity.dateLayout, this.activity.allDateText, this.activity.divider3, this.activity.dateExpanded2);
    }
}
