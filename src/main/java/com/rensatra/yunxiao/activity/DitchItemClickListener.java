/*
 * Forwards a tap on a list row to TodayIncreasedDitchActivity.openDetail, passing the
 * SumProjectInfo captured at construction and the tapped row position; the view and id are not
 * used.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.SumProjectInfo;

class DitchItemClickListener implements AdapterView.OnItemClickListener {

	final TodayIncreasedDitchActivity activity;
	private final SumProjectInfo info;

	DitchItemClickListener(TodayIncreasedDitchActivity cxt,SumProjectInfo info) {
		activity = cxt;
		this.info = info;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openDetail(info, position);
	}
}
