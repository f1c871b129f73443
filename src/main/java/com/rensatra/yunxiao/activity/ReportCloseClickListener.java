/*
 * Finishes the report activity when the close control is clicked; nothing in the form is checked
 * or saved first.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

/**
 * 关闭按钮点击事件监听，结束当前页面
 */
class ReportCloseClickListener implements View.OnClickListener
{
    final ReportActivity activity;

    ReportCloseClickListener(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
