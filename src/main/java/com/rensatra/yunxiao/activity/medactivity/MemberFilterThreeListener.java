/*
 * Click handler that switches MedMemberDetailActivity to project type 3, resets paging to page 1,
 * shows the progress bar and requests the project list again.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;

class MemberFilterThreeListener implements OnClickListener{
	
	final MedMemberDetailActivity activity;
	

	MemberFilterThreeListener(MedMemberDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.page = 1;
		activity.projectType = 3;
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.requestProjectList();
	}

}
