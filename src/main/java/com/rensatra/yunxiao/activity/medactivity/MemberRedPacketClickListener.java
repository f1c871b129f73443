/*
 * Item click handler for MedMemberDetailActivity's project list. It opens a red packet detail
 * screen for the tapped entry when that entry has a non-empty url. Entries whose type equals the
 * one listed string go to MedRedPacketsDetailActivity with their type_id as moneyId; all others go
 * to MedRedPacketsDetailAnotherActivity with their own id.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.rensatra.yunxiao.bean.BrokerProjectSearchData;

class MemberRedPacketClickListener implements OnItemClickListener{
	
	final MedMemberDetailActivity activity;
	

	MemberRedPacketClickListener(MedMemberDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Positions at or beyond the list size are ignored, so rows not backed by the list open
		// nothing.
		if (activity.projectList.size() > 0 && position < activity.projectList.size()) {
			//有跳转链接
			String url = ((BrokerProjectSearchData) activity.projectList.get(position)).getUrl();
			if(url!=null && !TextUtils.isEmpty(url)){
				if("新房红包".equals(((BrokerProjectSearchData) activity.projectList.get(position)).getType())){
					Intent intent = new Intent(activity, MedRedPacketsDetailActivity.class);
					intent.putExtra("moneyId", ((BrokerProjectSearchData) activity.projectList.get(position)).getType_id());
					activity.startActivity(intent);
				}else{
					Intent intent = new Intent(activity, MedRedPacketsDetailAnotherActivity.class);
					intent.putExtra("moneyId", ((BrokerProjectSearchData) activity.projectList.get(position)).getId());
					activity.startActivity(intent);
				}
			}	
		}
	}

}
