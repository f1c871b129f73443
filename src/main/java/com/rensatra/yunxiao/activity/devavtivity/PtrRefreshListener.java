/*
 * Connects pull-to-refresh to the list. A pull reloads data with the activity's current status,
 * channel and date filters and no name. PtrDefaultHandler decides whether the content can be
 * pulled down.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 项目详情ptr刷新
 */
class PtrRefreshListener implements PtrHandler {

    final DevProjectDetailItemActivity activity;

    PtrRefreshListener(DevProjectDetailItemActivity dev) {
        activity = dev;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The name argument is null here, matching the filter listeners.
        activity.requestFilteredData(activity.type, activity.coId, activity.dateRange[0],
                activity.dateRange[1], null);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
