/*
 * Pull-to-refresh handler for the member detail screen. A refresh resets the activity's page to 1,
 * shows its progress bar and calls requestProjectList, so reloading starts from the first page.
 * Whether a pull may begin is left to the library's default check that the content can be pulled
 * down.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MemberDetailRefreshHandler implements PtrHandler {

	final MedMemberDetailActivity activity;
	
	MemberDetailRefreshHandler(MedMemberDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.page = 1;
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.requestProjectList();

	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
				header);
	}

}
