/*
 * Submits the report only when validateInput passes. It first blanks the button text and shows the
 * progress bar and message, then posts to a URL chosen by requestData.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

/**
 * 提交点击事件
 */
class ReportSubmitClickListener implements View.OnClickListener
{
    final ReportActivity activity;

    ReportSubmitClickListener(ReportActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View arg0)
    {
        if (activity.validateInput())
        {
            // 设置提交按钮文字为空
            activity.submitButton.setText("");
            // 显示进度条
            activity.progressBar.showNow();
            activity.messageText.setVisibility(View.VISIBLE);
            String url;
            // requestData true sends to the update endpoint; false sends to the add endpoint.
            if (activity.requestData)
                url = "https://api.sales.example/cloud_sales/crm/report-update-data";
            else
                url = "https://api.sales.example/cloud_sales/crm/report-add-data";
            activity.submitReport(url);
        }
    }
}
