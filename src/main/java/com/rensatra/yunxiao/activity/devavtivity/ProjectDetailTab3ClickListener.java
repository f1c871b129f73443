package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * Tab 3 click: the tab is stored before reloading, so bindViews sees the new value.
 */
class ProjectDetailTab3ClickListener implements View.OnClickListener
{

    final DevProjectDetailActivity activity;
    ProjectDetailTab3ClickListener(DevProjectDetailActivity devProjectDetailActivity)
    {
        super();
        activity = devProjectDetailActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.pageIndex=3;
        activity.bindViews();
    }
}
