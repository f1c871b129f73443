/*
 * Applies a preset date range chosen in the date filter's radio group. It stores the start and end
 * in dateRange and sets the matching label on the date filter. It then closes the date panel and
 * reloads the list with the current status and channel.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;
import android.widget.RadioGroup;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.util.DateRangeUtil;

/**
 * 投放列表时间区间选择监听器
 */
class DateRangeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final DevProjectDetailItemActivity activity;

    DateRangeCheckedListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.searchedByAllDate:
                // The all-dates choice writes empty strings into the existing array instead of
                // replacing it, so the request gets empty start and end values.
                activity.dateRange[0] = "";
                activity.dateRange[1] = "";
                activity.dateLabel.setText("全部日期");
                break;
            case R.id.searchedByToday:
                // The presets replace dateRange with the array DateRangeUtil returns. Codes 1 to 4
                // are paired here with today, yesterday, this week and this month. Index 0 is sent
                // as the start and index 1 as the end.
                activity.dateRange = DateRangeUtil.getDateRange(1);
                activity.dateLabel.setText("今日");
                break;
            case R.id.searchedByYesterday:
                activity.dateRange = DateRangeUtil.getDateRange(2);
                activity.dateLabel.setText("昨日");
                break;
            case R.id.searchedByWeek:
                activity.dateRange = DateRangeUtil.getDateRange(3);
                activity.dateLabel.setText("本周");
                break;
            case R.id.searchedByMonth:
                activity.dateRange = DateRangeUtil.getDateRange(4);
                activity.dateLabel.setText("本月");
                break;

            // An unknown id keeps the previous range but still closes the panel and reloads.
            default:
                break;
        }

        activity.dateContainer.setVisibility(View.GONE);
        // The flag is flipped, not cleared, so the panel ends up closed only if it was marked open
        // when the choice was made.
        activity.dateFilterOn = !activity.dateFilterOn;
        activity.showOrHideFilter(activity.dateContainer, activity.dateLabel,
                activity.thirdView, activity.dateFilterOn);
        activity.requestFilteredData(activity.type, activity.coId,
                activity.dateRange[0], activity.dateRange[1], null);
    }

}
