/*
 * Counterpart of the status toggle for the date tab. It flips hasSearchedRange and, when that
 * becomes true, clears hasSearchedDay and hasSearchedState. It then restyles both the status and
 * date tabs from the flags.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class ProjectSecondToggleListener implements View.OnClickListener{
	
	final MedProjectDetailItemActivity activity;
	
	ProjectSecondToggleListener(MedProjectDetailItemActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hasSearchedRange = !activity.hasSearchedRange;
		if(activity.hasSearchedRange){
			activity.hasSearchedDay = false;
			activity.hasSearchedState = false;
		}
		activity.setTabState(activity.allStateView,activity.allStateText,activity.divider1,activity.hasSearchedDay);
		activity.setTabState(activity.allDateView, activity.allDateText,activity.divider3, activity.hasSearchedRange);
		
	}
}
