/*
 * Click handler that closes MedMemberDetailActivity by calling its finish method, for use as a
 * back button.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;

class MemberBackListener implements OnClickListener{
	
	final MedMemberDetailActivity activity;
	
	MemberBackListener(MedMemberDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	

}
