/*
 * Click handler that sets MedProjectDetailActivity's pageIndex to 2 and calls bindViews, so the
 * screen redraws for that selection.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;

class ProjectStatusTwoListener implements OnClickListener{
	
	final MedProjectDetailActivity activity;
	
	ProjectStatusTwoListener(MedProjectDetailActivity activity){
		this.activity = activity;;
	}
	@Override
	public void onClick(View v) {
		activity.pageIndex = 2;
		activity.bindViews();
	}

}
