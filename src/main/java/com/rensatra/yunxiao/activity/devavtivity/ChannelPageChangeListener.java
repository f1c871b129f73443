package com.rensatra.yunxiao.activity.devavtivity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 投放列表渠道切换监听器
 */
class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {

    final DevProjectDetailItemActivity activity;

    ChannelPageChangeListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is the first channelNames entry and uses channelId 0. Page n maps to
        // channelResult item n-1, so the names list must have one more entry than the data.
        activity.channelTitleView.setText(activity.channelNames.get(position));
        activity.channelPanel.setVisibility(View.GONE);
        // The flag is flipped rather than cleared, so the channel panel must have been open.
        activity.isChannelPanelOpen = !activity.isChannelPanelOpen;
        activity.updateFilterPanel(activity.channelPanel, activity.channelTitleView, activity.channelArrow,
                activity.isChannelPanelOpen);
        if (position == 0) {
            activity.channelId = 0;
            activity.loadListData(activity.statusType, activity.channelId,
                    activity.dateRange[0], activity.dateRange[1], null);
        } else {
            activity.channelId = activity.channelResult.getData().get(position - 1)
                    .getId();
            activity.loadListData(activity.statusType, activity.channelId,
                    activity.dateRange[0], activity.dateRange[1], null);
        }

    }
}
