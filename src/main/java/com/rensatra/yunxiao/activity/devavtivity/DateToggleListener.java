/*
 * Opens or closes the date filter panel on each click. Opening it closes the status and channel
 * panels.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * 投放列表时间选择监听器
 */
class DateToggleListener implements View.OnClickListener {
    final DevProjectDetailItemActivity activity;

    DateToggleListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dateFilterOn = !activity.dateFilterOn;
        // Opening the date panel clears the other two flags. Closing it leaves them as they were.
        if (activity.dateFilterOn) {
            activity.stateFilterOn = false;
            activity.ditchFilterOn = false;
        }
        // All three panels are redrawn from their flags, so labels and markers stay in step.
        activity.showOrHideFilter(activity.ditchContainer, activity.ditchLabel, activity.secondView,
                activity.ditchFilterOn);
        activity.showOrHideFilter(activity.stateContainer, activity.stateLabel,
                activity.firstView, activity.stateFilterOn);
        activity.showOrHideFilter(activity.dateContainer, activity.dateLabel, activity.thirdView,
                activity.dateFilterOn);
    }

}
