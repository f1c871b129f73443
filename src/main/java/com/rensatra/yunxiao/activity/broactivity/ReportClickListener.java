/*
 * Opens ReportActivity for one project detail row when its report button is tapped, passing the
 * row's ids and flags as intent extras.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.content.Intent;
import android.view.View;

import com.rensatra.yunxiao.activity.ReportActivity;
import com.rensatra.yunxiao.bean.BrokerProjectDetailListItem;

class ReportClickListener implements View.OnClickListener {
    final ProjectDetailAdapter adapter;
    private int position ;

    public ReportClickListener(ProjectDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The record is read by position at click time, so it reflects the list as it is then, not
        // as it was when the row was bound.
        BrokerProjectDetailListItem listItem = this.adapter.getListItem(position);
        Intent intent = new Intent(this.adapter.activity, ReportActivity.class);
        intent.putExtra("isManager", true);
        intent.putExtra("is_update", listItem.getIs_update());
        // isRequestData is true only for is_show_report 2, the value the adapter draws in the app
        // colour.
        if (listItem.getIs_show_report() == 2) {
            intent.putExtra("isRequestData", true);
        } else {
            intent.putExtra("isRequestData", false);
        }
        intent.putExtra("type", listItem.getCuid());
        intent.putExtra("type_id", listItem.getProject_id());
        this.adapter.activity.startActivity(intent);
    }
}
