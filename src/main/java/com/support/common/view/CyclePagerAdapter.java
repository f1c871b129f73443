/*
 * Wraps another PagerAdapter and adds two edge pages, mapping every loop position back to a real
 * index. The first page therefore shows the last real item and the last page shows the first. A
 * CycleDataSetObserver on the wrapped adapter feeds its changes back here, and each refresh
 * restarts the pager's timer.
 */
package com.support.common.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerAdapterObservers;
import android.view.View;
import android.view.ViewGroup;

class CyclePagerAdapter extends PagerAdapter {

    final CycleViewPager pager;
    private PagerAdapter adapter;

    public CyclePagerAdapter(CycleViewPager pager, PagerAdapter adapter) {
        this.pager = pager;
        this.adapter = adapter;

        PagerAdapterObservers.register(adapter, new CycleDataSetObserver(this));
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter stays empty instead of producing two edge pages.
        return adapter.getCount() == 0 ? 0 : adapter.getCount() + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The edge pages mirror the opposite real items of the wrapped adapter.
        return adapter.instantiateItem(container, toRealPosition(position));
    }

    private int toRealPosition(int position) {
        int count = adapter.getCount();
        if (count == 0) {
            return position;
        }
        // Shifts by one and wraps around; adding count keeps a negative remainder in range. With 3
        // items, 0 maps to 2, 1 to 0, 3 to 2 and 4 to 0.
        return ((position - 1) % count + count) % count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        pager.startTimer();
    }
}
