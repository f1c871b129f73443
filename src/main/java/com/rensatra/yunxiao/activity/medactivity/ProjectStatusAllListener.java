/*
 * Click handler that sets MedProjectDetailActivity's pageIndex to 1 and calls bindViews, so the
 * screen redraws for that selection.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;

class ProjectStatusAllListener implements OnClickListener{
	
	final MedProjectDetailActivity activity;
	
	ProjectStatusAllListener(MedProjectDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.pageIndex = 1;
		activity.bindViews();
	}

}
