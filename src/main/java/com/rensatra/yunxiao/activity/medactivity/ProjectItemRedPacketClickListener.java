/*
 * Item click handler for MedProjectDetailItemActivity's manager list. It opens a red packet detail
 * screen for entries with a non-empty url, and attr_value picks the target. The one listed value
 * leads to MedRedPacketsDetailActivity with money_id as moneyId; any other value leads to
 * MedRedPacketsDetailAnotherActivity with the entry's id. Both screens receive the activity's
 * pendingKey as projectName and the entry's status.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.rensatra.yunxiao.bean.MangerListData;

class ProjectItemRedPacketClickListener implements OnItemClickListener{
	
	final MedProjectDetailItemActivity activity;
	ProjectItemRedPacketClickListener(MedProjectDetailItemActivity activity){
		this.activity = activity;;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		
		// Taps are ignored while the list is empty and at positions at or beyond its size.
		if (activity.managerList.size() > 0 && position < activity.managerList.size()) {
			String url = ((MangerListData) activity.managerList.get(position)).getUrl();
			if(url!=null && !TextUtils.isEmpty(url)){
				if("新房红包".equals(((MangerListData) activity.managerList.get(position)).getAttr_value())){
					Intent intent = new Intent(activity, MedRedPacketsDetailActivity.class);
					intent.putExtra("projectName", activity.pendingKey);
					intent.putExtra("moneyId", ((MangerListData) activity.managerList.get(position)).getMoney_id());
					intent.putExtra("status", ((MangerListData) activity.managerList.get(position)).getStatus());
					activity.startActivity(intent);
				}else{
					Intent intent = new Intent(activity, MedRedPacketsDetailAnotherActivity.class);
					intent.putExtra("projectName", activity.pendingKey);
					intent.putExtra("moneyId", ((MangerListData) activity.managerList.get(position)).getId());
					intent.putExtra("status", ((MangerListData) activity.managerList.get(position)).getStatus());
					activity.startActivity(intent);
				}
			}
		}
	}

}
