/*
 * Opens or closes the status filter panel on each click. Opening it closes the channel and date
 * panels.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * 投放列表切换状态
 */
class StatusToggleListener implements View.OnClickListener {
    final DevProjectDetailItemActivity activity;

    StatusToggleListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.stateFilterOn = !activity.stateFilterOn;
        // Opening the status panel clears the other two flags. Closing it leaves them untouched.
        if (activity.stateFilterOn) {
            activity.ditchFilterOn = false;
            activity.dateFilterOn = false;
        }
        // All three panels are redrawn from their flags, so only the open panel's label and marker
        // show as active.
        activity.showOrHideFilter(activity.stateContainer, activity.stateLabel,
                activity.firstView, activity.stateFilterOn);
        activity.showOrHideFilter(activity.ditchContainer, activity.ditchLabel, activity.secondView,
                activity.ditchFilterOn);
        activity.showOrHideFilter(activity.dateContainer, activity.dateLabel, activity.thirdView,
                activity.dateFilterOn);
    }

}
