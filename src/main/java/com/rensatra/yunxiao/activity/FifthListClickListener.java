/*
 * Opens the activity's area dialog as type 5, passing a null list instead of one of the area
 * lists.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

/**
 * 点击后弹出类型为5的选项框
 */
class FifthListClickListener implements View.OnClickListener
{
    final ReportActivity activity;

    FifthListClickListener(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showAreaDialog(null, 5);
    }

}
