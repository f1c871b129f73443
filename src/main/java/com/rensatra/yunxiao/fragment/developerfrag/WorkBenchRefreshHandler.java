/*
 * Pull-to-refresh handler for the workbench: a pull is allowed only when the content can be pulled
 * down, then it reloads home data and the ditch list and notifies the fragment's callback.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新
 */
class WorkBenchRefreshHandler implements PtrHandler {
    final DevWorkBenchFrag frag;

    WorkBenchRefreshHandler(DevWorkBenchFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        frag.refreshData();
        frag.loadDitchList();
        frag.callback.onDataChanged();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
