/*
 * Applies the date-range choice on the project detail filter. Each radio id either clears
 * activity.dateRange (all dates) or replaces it with DateRangeUtil codes 1 to 4, and sets the
 * matching tab caption. The listener then hides the panel, flips hasSearchedRange, restyles the
 * date tab and reloads customer data with the current type, coId and range. An unknown id leaves
 * the range unchanged but still hides the panel, flips the flag and reloads.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.widget.RadioGroup;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.util.DateRangeUtil;

class ProjectDateCheckListener implements RadioGroup.OnCheckedChangeListener{
	
	final MedProjectDetailItemActivity activity;
	
	ProjectDateCheckListener(MedProjectDetailItemActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.searchedByAllDate:
			activity.dateRange[0] = "";
			activity.dateRange[1] = "";
			activity.allDateText.setText("全部日期");
			break;
			
		case R.id.searchedByToday:
			activity.dateRange = DateRangeUtil.getDateRange(1);
			activity.allDateText.setText("今日");
			break;
			
		case R.id.searchedByYesterday:
			activity.dateRange = DateRangeUtil.getDateRange(2);
			activity.allDateText.setText("昨日");
			break;
			
		case R.id.searchedByWeek:
			activity.dateRange = DateRangeUtil.getDateRange(3);
			activity.allDateText.setText("本周");
			break;
			
		case R.id.searchedByMonth:
			activity.dateRange = DateRangeUtil.getDateRange(4);
			activity.allDateText.setText("本月");
			break;
		default:
			break;
		}
		activity.allDateView.setVisibility(View.GONE);
		activity.hasSearchedRange = !activity.hasSearchedRange;
		activity.setTabState(activity.allDateView, activity.allDateText,activity.divider3, activity.hasSearchedRange);
		activity.requestCustomerData(activity.type,activity.coId, activity.dateRange[0],activity.dateRange[1], null);
	}
}
