/*
 * Click handler for one row of ProjectDetailListAdapter that opens ReportActivity for that row's
 * manager. The position is fixed when the listener is created, and the item is looked up through
 * the adapter at click time.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.content.Intent;
import android.view.View;

import com.rensatra.yunxiao.activity.ReportActivity;
import com.rensatra.yunxiao.bean.MangerListData;

class ManagerReportClickListener implements View.OnClickListener{
    
    final ProjectDetailListAdapter adapter;
    
    private int position;
    
    public ManagerReportClickListener(ProjectDetailListAdapter projectDetailListAdapter,int position){
        this.adapter=projectDetailListAdapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        MangerListData item=adapter.getManagerItem(position);
        Intent intent=new Intent(adapter.activity,ReportActivity.class);
        // isRequestData is true only when is_show_report equals 2. The uid goes under "type" and
        // the project id under "type_id".
        intent.putExtra("isRequestData", item.getIs_show_report()==2);
        intent.putExtra("type", item.getUid());
        intent.putExtra("type_id", item.getProject_id());
        adapter.activity.startActivity(intent);
    }

}
