/*
 * Click handler that sets MedProjectDetailActivity's pageIndex to 3 and calls bindViews, so the
 * screen redraws for that selection.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;

class ProjectStatusThreeListener implements OnClickListener{
	
	final MedProjectDetailActivity activity;
	
	ProjectStatusThreeListener(MedProjectDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.pageIndex = 3;
		activity.bindViews();
	}

}
