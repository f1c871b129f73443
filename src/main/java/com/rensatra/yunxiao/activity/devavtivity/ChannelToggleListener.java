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
        // Opening this panel closes the status and date panels, so at most one is open. All three
        // are redrawn to match their flags.
        activity.isChannelPanelOpen = !activity.isChannelPanelOpen;
        if (activity.isChannelPanelOpen) {
            activity.isStatusPanelOpen = false;
            activity.isDatePanelOpen = false;
        }
        activity.updateFilterPanel(activity.channelPanel, activity.channelTitleView, activity.channelArrow,
                activity.isChannelPanelOpen);
        activity.updateFilterPanel(activity.statusPanel, activity.statusTitleView,
                activity.statusArrow, activity.isStatusPanelOpen);
        activity.updateFilterPanel(activity.datePanel, activity.dateTitleView, activity.dateArrow,
                activity.isDatePanelOpen);
    }

}
