package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * Tab 1 click: the tab is stored before reloading, so bindViews sees the new value.
 */
class ProjectDetailTab1ClickListener implements View.OnClickListener
{

    final DevProjectDetailActivity activity;
    ProjectDetailTab1ClickListener(DevProjectDetailActivity devProjectDetailActivity)
    {
        super();
        activity = devProjectDetailActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.pageIndex=1;
        activity.bindViews();
    }
}
