/*
 * Routes project-list taps. When ditchIndex is -1, YunXiaoApp.loaded is set and there is more than
 * one ditch entry, the tapped project expands in place and the list is hidden; otherwise the
 * project's detail screen opens.
 */
package com.rensatra.yunxiao.fragment.developerfrag.projectdetail;

import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.YunXiaoApp;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {

	final ProjectOverviewPager owner;

	ProjectItemClickListener(ProjectOverviewPager owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.ditchIndex == -1 && YunXiaoApp.loaded && YunXiaoApp.ditch.getData().size() > 1) {
			owner.showProjectSpread(position);
			owner.listView.setVisibility(View.GONE);
		} else {
			owner.openProjectDetail(position);
		}
	}
	
}
