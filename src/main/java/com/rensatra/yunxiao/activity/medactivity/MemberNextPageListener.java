/*
 * Click handler for loading more rows of MedMemberDetailActivity's project list. It swaps the
 * load-more text for the loading indicator, advances the shared page counter and requests that
 * page.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;

class MemberNextPageListener implements OnClickListener{
	
	final MedMemberDetailActivity activity;
	
	MemberNextPageListener(MedMemberDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		//点击加载更多
		if (activity.projectListData != null && activity.projectList != null) {
			// Only pages below last_page are fetched. For example, page 3 with last_page 3 does
			// nothing.
			if (activity.page < activity.projectListData.getLast_page()) {
				activity.loadMoreText.setVisibility(View.GONE);
				activity.loadingDots.showNow();
				activity.loadingText.setVisibility(View.VISIBLE);
				activity.page++;
				activity.requestProjectList();
			}
		}
	}

}
