/*
 * Gives the channel pager its page count and titles, both read from the activity's channelNames
 * list on each call. Pages are tracked by their view objects.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 投放列表渠道切换
 */
class ChannelPagerAdapter extends PagerAdapter {

    final DevProjectDetailItemActivity activity;

    ChannelPagerAdapter(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the view itself, so it can be cast to View and removed.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Page count and titles come from channelNames. That list includes the leading entry that
        // has no ditch item.
        return activity.channelNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.channelNames.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because each page's key object is its own view.
        return view == object;
    }

}
