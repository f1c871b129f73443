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
        // Opening this panel closes the status and channel panels, so at most one is open. All
        // three are redrawn to match their flags.
        activity.isDatePanelOpen = !activity.isDatePanelOpen;
        if (activity.isDatePanelOpen) {
            activity.isStatusPanelOpen = false;
            activity.isChannelPanelOpen = false;
        }
        activity.updateFilterPanel(activity.channelPanel, activity.channelTitleView, activity.channelArrow,
                activity.isChannelPanelOpen);
        activity.updateFilterPanel(activity.statusPanel, activity.statusTitleView,
                activity.statusArrow, activity.isStatusPanelOpen);
        activity.updateFilterPanel(activity.datePanel, activity.dateTitleView, activity.dateArrow,
                activity.isDatePanelOpen);
    }

}
