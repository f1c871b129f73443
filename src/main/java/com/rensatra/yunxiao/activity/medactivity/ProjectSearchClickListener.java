/*
 * On click, opens the activity's date picker targeting startDateText.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class ProjectSearchClickListener implements View.OnClickListener{
	
	final MedProjectDetailItemActivity activity;
	
	ProjectSearchClickListener(MedProjectDetailItemActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePicker(activity.startDateText);
	}

}
