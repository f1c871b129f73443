/*
 * Opens the area dialog as type 2 over districtAreas, which DistrictPickListener fills after a
 * city is picked.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

/**
 * 区县选择点击事件监听器
 */
class SecondListClickListener implements View.OnClickListener
{
    final ReportActivity activity;

    SecondListClickListener(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // A null or empty districtAreas opens nothing.
        if (activity.districtAreas == null || activity.districtAreas.size() <=
                0)
        {
            return;
        }
        activity.showAreaDialog(activity.districtAreas, 2);
    }

}
