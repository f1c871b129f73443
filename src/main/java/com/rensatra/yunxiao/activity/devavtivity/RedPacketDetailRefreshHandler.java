/*
 * Pull-to-refresh handler that calls requestDetail on DevRedPacketsDetailActivity. The activity's
 * callbacks call refreshComplete to end the pull.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RedPacketDetailRefreshHandler implements PtrHandler
{
    final DevRedPacketsDetailActivity activity;

RedPacketDetailRefreshHandler(DevRedPacketsDetailActivity DevRedPacketsDetailActivity)
{
    super();
    activity = DevRedPacketsDetailActivity;
}
    
    @Override
    public void onRefreshBegin(PtrFrameLayout frame)
    {
        // Only sends the request; showData redraws once the matching response comes back.
        activity.requestDetail();
    }
    
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
    {
        // Pulling is allowed only while the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
    
}
