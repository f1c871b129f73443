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

        // Opening this panel closes the channel and date panels, so at most one is open. All three
        // are redrawn to match their flags.
        activity.isStatusPanelOpen = !activity.isStatusPanelOpen;
        if (activity.isStatusPanelOpen) {
            activity.isChannelPanelOpen = false;
            activity.isDatePanelOpen = false;
        }
        activity.updateFilterPanel(activity.statusPanel, activity.statusTitleView,
                activity.statusArrow, activity.isStatusPanelOpen);
        activity.updateFilterPanel(activity.channelPanel, activity.channelTitleView, activity.channelArrow,
                activity.isChannelPanelOpen);
        activity.updateFilterPanel(activity.datePanel, activity.dateTitleView, activity.dateArrow,
                activity.isDatePanelOpen);
    }

}
