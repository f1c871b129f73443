/*
 * Connects pull gestures to BroWorkBenchFrag: a pull may start only when the content can be pulled
 * down, and each pull reruns refreshData and then tells the fragment's inherited callback that the
 * data changed.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class BroWorkBenchRefreshHandler implements PtrHandler {
    final BroWorkBenchFrag workBenchFrag;

    BroWorkBenchRefreshHandler(BroWorkBenchFrag workBenchFrag) {
        this.workBenchFrag = workBenchFrag;
    }

    @Override
    public boolean checkCanDoRefresh(
            final PtrFrameLayout frame, final View content, final View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        workBenchFrag.refreshData();
        workBenchFrag.callback.onDataChanged();
    }
}
