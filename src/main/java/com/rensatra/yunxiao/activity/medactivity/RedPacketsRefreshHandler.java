/*
 * Pull-to-refresh handler for the red-packet detail screen. A refresh asks the activity to request
 * its detail again. Pulling is allowed exactly when the library's default content check allows it.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RedPacketsRefreshHandler implements PtrHandler{
    
    final MedRedPacketsDetailActivity activity;
    
    RedPacketsRefreshHandler(MedRedPacketsDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.requestDetail();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
