/*
 * Opens BoxReportUpdateActivity to file a report for the red packet shown on the detail screen.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.content.Intent;
import android.view.View;

import com.rensatra.yunxiao.activity.boxactivity.BoxReportUpdateActivity;

/**
 * 我要报备
 */
class RedPacketsReportClickListener implements View.OnClickListener {
    final BroRedPacketsDetailAnotherActivity activity;

    RedPacketsReportClickListener(BroRedPacketsDetailAnotherActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent multiReport = new Intent(activity, BoxReportUpdateActivity.class);
        // type and type_id come from redBagData, so it must be loaded before the button is tapped.
        multiReport.putExtra("type", activity.redBagData.getType());
        multiReport.putExtra("type_id", activity.redBagData.getType_id());
        activity.startActivity(multiReport);
    }
}
