/*
 * Pull-to-refresh handler for the workbench fragment: a pull re-sends the statistics request, then
 * notifies the fragment's callback.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {
    final MedWorkBenchFrag frag;

    RefreshHandler(MedWorkBenchFrag workbenchfrag) {
        frag = workbenchfrag;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrframelayout) {
        frag.refreshData();
        frag.callback.onDataChanged();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View view, View view1) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrframelayout, view, view1);
    }
}
