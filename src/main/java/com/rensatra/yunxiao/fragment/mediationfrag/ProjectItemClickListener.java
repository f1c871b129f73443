/*
 * Item-click handler for the pager's project list: the tapped position goes straight to
 * openProjectItem, which opens that entry's detail screen.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.view.View;
import android.widget.AdapterView;

class ProjectItemClickListener implements AdapterView.OnItemClickListener{
	final ProjectDetailPager pager;

	ProjectItemClickListener(ProjectDetailPager projectdetailpager) {
		pager = projectdetailpager;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int pos,
			long l) {
		pager.openProjectItem(pos);
	}
}
