/*
 * Connects the red packet detail screen's pull-to-refresh layout to its data request: a pull
 * starts requestRedBagDetail, and pulling is allowed only when the library's default check finds
 * the content can be pulled down.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final BroRedPacketsDetailActivity activity;

    PullRefreshHandler(BroRedPacketsDetailActivity broRedPacketsDetailActivity) {
        this.activity = broRedPacketsDetailActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        this.activity.requestRedBagDetail();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
