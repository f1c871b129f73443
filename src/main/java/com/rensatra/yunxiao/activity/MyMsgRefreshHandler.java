/*
 * Handles pull-to-refresh for the message list by restarting paging at page 1 and calling
 * requestPage. Whether a pull may start is left to the library's default check on the content
 * view.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新处理器
 */
class MyMsgRefreshHandler implements PtrHandler
{
    final MyMsgActivity activity;

    MyMsgRefreshHandler(MyMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame)
    {
        // 设置当前页码为1（意味着页面首先加载的一定是第一页）
        activity.page = 1;
        // 调用请求
        activity.requestPage();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
            View header)
    {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
