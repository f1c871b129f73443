/*
 * Pull-to-refresh handler for MedProjectDetailActivity. A pull rebinds the views, removes
 * projectListView from contentFrame and then runs initSettings. A pull starts only when the
 * content cannot scroll further up.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ProjectPullRefreshListener implements PtrHandler{

	final MedProjectDetailActivity activity;
	
	ProjectPullRefreshListener(MedProjectDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.bindViews();
		activity.contentFrame.removeView(activity.projectListView);
		activity.initSettings();
	}


	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);	
	}
}
