/*
 * Routes a tap on a project list row to one of two TodayIncreasedProjectActivity methods, passing
 * the captured SumProjectInfo and the row position.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.SumProjectInfo;

class ProjectItemClickListener implements
		AdapterView.OnItemClickListener {

	final TodayIncreasedProjectActivity activity;
	private final SumProjectInfo info;

	ProjectItemClickListener(TodayIncreasedProjectActivity cxt,SumProjectInfo info) {
		activity = cxt;
		this.info = info;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Both flags are read at tap time; openDitch runs only when hasDitch is true and skipDitch
		// is false, otherwise openDetail.
		if(activity.hasDitch&&!activity.skipDitch){
			activity.openDitch(info, position);
		}else{
			activity.openDetail(info, position);
		}
	}

}
