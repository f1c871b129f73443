/*
 * Watches a pager adapter for BaseFragViewPager. On each change it copies the adapter's page count
 * into the pager. When the pager has a wormView, it splits screenWidth evenly across the pages
 * and, 400 ms later, runs ResetTopRunnable. Invalidation is ignored.
 */
package com.support.common.view;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;

class PagerDataObserver extends DataSetObserver {

    private final PagerAdapter adapter;
    final BaseFragViewPager pager;

    PagerDataObserver(BaseFragViewPager pager, PagerAdapter adapter) {
        this.pager = pager;
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        pager.pageCount = adapter.getCount();
        if (pager.wormView != null) {
            // Zero pages are treated as one so the division below has a nonzero divisor. Integer
            // division gives, for example, 1080 / 3 = 360.
            pager.pageCount = pager.pageCount == 0 ? 1 : pager.pageCount;
            pager.pageWidth = pager.screenWidth / pager.pageCount;
            pager.wormView.postDelayed(new ResetTopRunnable(this), 400);
        }
    }

    @Override
    public void onInvalidated() {
    }

}
