/*
 * Pull-to-refresh handler for the sales ranking. A refresh clears the keyword to null and requests
 * the ranking with it. Pulling is allowed exactly when the library's default content check allows
 * it.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class SalesBibleRefreshHandler implements PtrHandler{
    
    final MedSalesBibleActivity activity;
    
    SalesBibleRefreshHandler(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.keyword = null;
        activity.requestRank(activity.keyword);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
