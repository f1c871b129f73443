/*
 * Opens the activity's area dialog as type 4, passing a null list instead of one of the area
 * lists.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

/**
 * 点击后弹出类型为4的选项框
 */
class FourthListClickListener implements View.OnClickListener
{
    final ReportActivity activity;

    FourthListClickListener(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showAreaDialog(null, 4);
    }

}
