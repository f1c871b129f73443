package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * Tab 2 click: the tab is stored before reloading, so bindViews sees the new value.
 */
class ProjectDetailTab2ClickListener implements View.OnClickListener
{
    final DevProjectDetailActivity activity;

    ProjectDetailTab2ClickListener(DevProjectDetailActivity devProjectDetailActivity)
    {
        super();
        activity = devProjectDetailActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.pageIndex=2;
        activity.bindViews();
    }
}
