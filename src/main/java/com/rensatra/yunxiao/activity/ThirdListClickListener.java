/*
 * Opens the activity's area dialog as type 3, passing a null list instead of one of the area
 * lists.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

/**
 * 点击后弹出类型为3的选项框
 */
class ThirdListClickListener implements View.OnClickListener
{
    final ReportActivity activity;

    ThirdListClickListener(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showAreaDialog(null, 3);
    }

}
