/*
 * Click handler that calls MedProjectDetailItemActivity.showDatePicker with endDateText as the
 * target view, for choosing the end of the search range.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;

class ProjectItemDatePickerListener implements OnClickListener{
	
	final MedProjectDetailItemActivity activity;
	
	ProjectItemDatePickerListener(MedProjectDetailItemActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showDatePicker(activity.endDateText);
	}

}
