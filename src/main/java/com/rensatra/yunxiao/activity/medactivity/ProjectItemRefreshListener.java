/*
 * Pull-to-refresh handler for MedProjectDetailItemActivity. A pull reloads customer data for the
 * current type, coId and dateRange with no name filter. A pull is allowed only when the content
 * view cannot scroll further up.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ProjectItemRefreshListener implements PtrHandler{
	
	final MedProjectDetailItemActivity activity;
	
	ProjectItemRefreshListener(MedProjectDetailItemActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.requestCustomerData(activity.type, activity.coId,
				activity.dateRange[0], activity.dateRange[1],null);		
	}
	
	 @Override 
	 public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
	 View header) {
		 return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
		 header);
	 }
}
