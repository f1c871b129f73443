/*
 * CyclePagerAdapter registers this on the wrapped adapter. A change or an invalidation there
 * re-runs the cycle adapter's notifyDataSetChanged, which also restarts the pager's timer.
 */
package com.support.common.view;

import android.database.DataSetObserver;

class CycleDataSetObserver extends DataSetObserver {

    final CyclePagerAdapter cycleAdapter;

    CycleDataSetObserver(CyclePagerAdapter adapter) {
        this.cycleAdapter = adapter;
    }

    @Override
    public void onChanged() {
        cycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        cycleAdapter.notifyDataSetChanged();
    }

}
