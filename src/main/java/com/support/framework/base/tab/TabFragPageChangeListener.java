package com.support.framework.base.tab;

import android.support.v4.view.ViewPager;

/**
 * Checks the tab button of the page the pager moved to; the button at index i belongs to page i.
 */
final class TabFragPageChangeListener implements ViewPager.OnPageChangeListener {

    final TabFrag frag;

    TabFragPageChangeListener(TabFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onPageSelected(int position) {
        frag.radioButtons.get(position).setChecked(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
