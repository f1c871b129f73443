/*
 * Handles the preset date choice on the project detail screen; each preset writes into the
 * activity's shared dateRange and allDateText, which the custom-date confirm and refresh paths
 * also read.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.widget.RadioGroup;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.util.DateRangeUtil;

/**
 * 切换日期条件
 */
class ProjectDateFilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final BroProjectDetailItemActivity activity;

    ProjectDateFilterCheckedListener(BroProjectDetailItemActivity activity) { this.activity = activity; }

    /**
     * Sets the date range and label for the chosen preset, then reloads through
     * reloadDetail.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.searchedByAllDate:
                // All dates clears the current array in place, while the other options replace
                // dateRange with a new array from DateRangeUtil, so whichever array is current at
                // that moment gets blanked.
                activity.dateRange[0] = "";
                activity.dateRange[1] = "";
                activity.allDateText.setText("全部日期");
                break;
            case R.id.searchedByToday:
                // Arguments 1 to 4 go with today, yesterday, this week and this month, matching
                // the labels set beside them.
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
        }
        // Runs for any checked id, so an unlisted id reloads with the old range.
        activity.reloadDetail();
    }
}
