/*
 * Pull-to-refresh handler for the red packet detail screen: a pull re-requests the customer flow
 * data through requestCustomerFlows.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RedPacketsRefreshHandler implements PtrHandler {
    final BroRedPacketsDetailAnotherActivity activity;

    RedPacketsRefreshHandler(BroRedPacketsDetailAnotherActivity activity) { this.activity = activity; }
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.requestCustomerFlows();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the library's default check on the content view allows it.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
