/*
 * Opens or closes the channel filter panel on each click. Opening it closes the status and date
 * panels.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * 投放列表切换渠道
 */
class ChannelToggleListener implements View.OnClickListener {

    final DevProjectDetailItemActivity activity;

    ChannelToggleListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ditchFilterOn = !activity.ditchFilterOn;
        // Opening the channel panel clears the other two flags. Closing it leaves them untouched.
        if (activity.ditchFilterOn) {
            activity.stateFilterOn = false;
            activity.dateFilterOn = false;
        }
        // All three panels are redrawn, so each label and marker matches its flag after the click.
        activity.showOrHideFilter(activity.ditchContainer, activity.ditchLabel, activity.secondView,
                activity.ditchFilterOn);
        activity.showOrHideFilter(activity.stateContainer, activity.stateLabel,
                activity.firstView, activity.stateFilterOn);
        activity.showOrHideFilter(activity.dateContainer, activity.dateLabel, activity.thirdView,
                activity.dateFilterOn);
    }

}
