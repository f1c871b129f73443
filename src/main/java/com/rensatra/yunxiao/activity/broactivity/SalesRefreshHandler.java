/*
 * Pull-to-refresh for the sales ranking screen: clears the name kept in pickedStartDate and
 * requests the ranking again with it set to null and the current pickedEndDate.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class SalesRefreshHandler implements PtrHandler {
    final BroSalesBibleActivity activity;

    SalesRefreshHandler(BroSalesBibleActivity activity) { this.activity = activity; }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.pickedStartDate = null;
        activity.requestRank(activity.pickedStartDate, activity.pickedEndDate);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
