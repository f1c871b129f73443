/*
 * Click handler for a project row's report button. It reads the BrokerProjectSearchData at its
 * stored position through the adapter and opens ReportActivity in manager mode, passing that
 * item's update flag, uid and project id.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.rensatra.yunxiao.activity.ReportActivity;
import com.rensatra.yunxiao.bean.BrokerProjectSearchData;

class MemberProjectReportListener implements OnClickListener{
	final MemberProjectAdapter adapter;
	private int position;
	
	public MemberProjectReportListener(MemberProjectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		BrokerProjectSearchData data = adapter.getProject(position);
		Intent intent = new Intent(adapter.activity,ReportActivity.class);
		intent.putExtra("isManager", true);
		intent.putExtra("is_update", data.getIs_update());
		// isRequestData is true only when is_show_report equals 2.
		intent.putExtra("isRequestData", data.getIs_show_report()==2);
		intent.putExtra("type", data.getUid());
		intent.putExtra("type_id", data.getProject_id());	
		adapter.activity.startActivity(intent);
	}

}
