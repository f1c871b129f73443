/*
 * Pull-to-refresh handler for DevProjectDetailActivity. The library's default content check
 * decides when a pull may begin, and starting a refresh calls back into the activity's bindViews,
 * pageContainer and initChartListeners.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ProjectDetailRefreshHandler implements PtrHandler
{
    final DevProjectDetailActivity activity;

    ProjectDetailRefreshHandler(DevProjectDetailActivity devProjectDetailActivity)
    {
        activity = devProjectDetailActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame)
    {
        // Issues the reload first. Then the current contentView is removed from pageContainer
        // before initChartListeners runs.
        activity.bindViews();
        activity.pageContainer.removeView(activity.contentView);
        activity.initChartListeners();
    }
    
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
    {
        // The library's stock test allows a pull only while the content can't scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
