/*
 * Click handler that closes MedProjectDetailItemActivity by calling its finish method. It keeps no
 * state beyond the activity reference.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;

class ProjectItemBackListener implements OnClickListener{
	
	final MedProjectDetailItemActivity activity;
	
	ProjectItemBackListener(MedProjectDetailItemActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
