package com.rensatra.yunxiao.activity.devavtivity;

import android.content.Intent;
import android.view.View;

import com.rensatra.yunxiao.activity.ReportActivity;
import com.rensatra.yunxiao.bean.MangerListData;

/**
 * Opens ReportActivity for one list row when its report button is tapped. It reads the row from
 * the adapter by position at click time. isRequestData is true only when is_show_report is 2. The
 * uid is sent under the key type and the project id under type_id.
 */
class ReportButtonClickListener implements View.OnClickListener{
    final MangerListAdapter adapter;
    private int position;

    public ReportButtonClickListener(MangerListAdapter mangerListAdapter, int position) {
        this.adapter = mangerListAdapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        MangerListData mangerListData = adapter.getDataAt(position);
        Intent intent = new Intent(adapter.activity, ReportActivity.class);
        intent.putExtra("isRequestData", mangerListData.getIs_show_report() == 2 ? true :false);
        intent.putExtra("type", mangerListData.getUid());
        intent.putExtra("type_id", mangerListData.getProject_id());
        adapter.activity.startActivity(intent);
    }
}
