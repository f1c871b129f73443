/*
 * Applies the status choice on the project detail filter. Each radio id sets a type code (0 for
 * all states, 1 to 3 for 已拓客, 已报备 and 已成交) and the matching tab caption. The listener then hides
 * the status panel, flips hasSearchedDay, restyles the tab and shows the progress bar. Finally it
 * reloads customer data with the new type, coId and the current dateRange. An unknown id keeps the
 * previous type but still reloads.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.widget.RadioGroup;

import com.rensatra.yunxiao.R;

class ProjectStatusCheckListener implements RadioGroup.OnCheckedChangeListener{
	
	final MedProjectDetailItemActivity activity;
	
	 ProjectStatusCheckListener(MedProjectDetailItemActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.searchedByAllState:
			activity.type = 0;
			activity.allStateText.setText("全部状态");
			break;
		case R.id.searchedByExtending:
			activity.type = 1;
			activity.allStateText.setText("已拓客");
			break;
		case R.id.searchedByReport:
			activity.type = 2;
			activity.allStateText.setText("已报备");
			break;
		case R.id.searchedByDeal:
			activity.type = 3;
			activity.allStateText.setText("已成交");
			break;
		default:
			break;
		}
		activity.allStateView.setVisibility(View.GONE);
		activity.hasSearchedDay = !activity.hasSearchedDay;
		activity.setTabState(activity.allStateView,activity.allStateText,activity.divider1,activity.hasSearchedDay);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.requestCustomerData(activity.type,activity.coId, activity.dateRange[0],activity.dateRange[1], null);
	}
}
