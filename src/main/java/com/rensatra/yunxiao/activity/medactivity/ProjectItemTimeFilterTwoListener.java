/*
 * Click handler that sets MedProjectDetailItemActivity's pageIndex to 2, copies the current
 * dateRange into startDate and endDate, and rebinds the views with those values.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;

class ProjectItemTimeFilterTwoListener implements OnClickListener{
	
	final MedProjectDetailItemActivity activity;
	
	ProjectItemTimeFilterTwoListener(MedProjectDetailItemActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.pageIndex = 2;
		activity.startDate = activity.dateRange[0];
		activity.endDate = activity.dateRange[1];
		activity.bindViews();
	}

}
