package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ProjectRefreshHandler implements PtrHandler {
    final BroProjectDetailItemActivity activity;

    ProjectRefreshHandler(BroProjectDetailItemActivity activity) { this.activity = activity; }
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Refresh goes back to page 1 as a new load (not a load-more) and keeps the date range. It sends null as the search name,
        // so any name search is dropped.
        activity.page = 1;
        activity.loadMode = 1;
        activity.loadProjectDetail(activity.type, activity.projectId, activity.dateRange[0], activity.dateRange[1], null, activity.page);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
