/*
 * Opens the area dialog as type 0 over topLevelAreas. Unlike the city and district listeners, it
 * opens even when that list is null or empty.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

/**
 * 一级区域选择点击事件监听器
 */
class ReportSearchClickListener implements View.OnClickListener
{
    final ReportActivity activity;

    ReportSearchClickListener(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        //显示弹窗列表
        activity.showAreaDialog(activity.topLevelAreas, 0);
    }

}
