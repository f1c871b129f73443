package com.support.framework.base.tab;

import android.support.v4.view.ViewPager;

/**
 * Checks the tab button of the page the pager moved to; button ids equal the page positions.
 */
final class TabFragActivityPageChangeListener implements ViewPager.OnPageChangeListener {

    final TabFragActivity activity;

    TabFragActivityPageChangeListener(TabFragActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.radioGroup.check(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
