/*
 * Toggles the status tab of the project detail filter. It flips hasSearchedDay and, when that
 * turns on, clears hasSearchedState and hasSearchedRange. It then restyles the status and date
 * tabs from the flags.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class ProjectFirstToggleListener implements View.OnClickListener{
	
	final MedProjectDetailItemActivity activity;
	
	ProjectFirstToggleListener(MedProjectDetailItemActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hasSearchedDay = !activity.hasSearchedDay;
		if(activity.hasSearchedDay){
			activity.hasSearchedState = false;
			activity.hasSearchedRange = false;
		}
		activity.setTabState(activity.allStateView,activity.allStateText,activity.divider1,activity.hasSearchedDay);
		activity.setTabState(activity.allDateView, activity.allDateText,activity.divider3, activity.hasSearchedRange);
	}
}
