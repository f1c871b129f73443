/*
 * Handles a swipe or tap onto a page of the channel pager. It puts that channel's name on the
 * channel label and closes the channel filter panel. It then sets coId for the chosen channel and
 * reloads the list, keeping the activity's current status and date filters.
 */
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
        // Page 0 is the first channelNames entry and uses coId 0. Page n maps to
        // ditch item n-1, so the names list must have one more entry than the data.
        activity.ditchLabel.setText(activity.channelNames.get(position));
        activity.ditchContainer.setVisibility(View.GONE);
        // The flag is flipped rather than set to false. It ends up closed only if the panel was
        // marked open when the page was selected.
        activity.ditchFilterOn = !activity.ditchFilterOn;
        activity.showOrHideFilter(activity.ditchContainer, activity.ditchLabel, activity.secondView,
                activity.ditchFilterOn);
        // Both branches send the same request; they differ only in which coId is stored first.
        if (position == 0) {
            activity.coId = 0;
            activity.requestFilteredData(activity.type, activity.coId,
                    activity.dateRange[0], activity.dateRange[1], null);
        } else {
            // get throws IndexOutOfBoundsException if ditch data has fewer than position entries.
            activity.coId = activity.ditch.getData().get(position - 1)
                    .getId();
            activity.requestFilteredData(activity.type, activity.coId,
                    activity.dateRange[0], activity.dateRange[1], null);
        }

    }
}
