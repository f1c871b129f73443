/*
 * Opens the area dialog as type 1 over cityAreas, the cities that RegionPickListener collected for
 * the chosen province.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

/**
 * 城市选择点击事件监听器
 */
class FirstListClickListener implements View.OnClickListener
{
    final ReportActivity activity;

    FirstListClickListener(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // A null or empty cityAreas opens nothing, so no empty dialog appears.
        if (activity.cityAreas == null || activity.cityAreas.size() <= 0)
        {
            return;
        }
        activity.showAreaDialog(activity.cityAreas, 1);
    }

}
