/*
 * Applies a preset date filter chosen in the sales ranking dialog: updates dateRange, the dateView
 * label and selectedRadio, closes the dialog, clears the name search box and requests the ranking
 * again.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.app.AlertDialog;
import android.widget.RadioGroup;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.util.DateRangeUtil;

/**
 * 监听日期过滤 单选
 */
class SalesDateFilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final BroSalesBibleActivity activity;
    private final AlertDialog dialog;

    SalesDateFilterCheckedListener(BroSalesBibleActivity activity, AlertDialog dialog) { this.activity = activity; this.dialog = dialog; }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.searchedByAllDate:
                // Clears the current array in place; the other options replace dateRange with a
                // new array.
                activity.dateRange[0] = "";
                activity.dateRange[1] = "";
                activity.dateView.setText("全部日期");
                // selectedRadio records the option from 0 for all dates up to 4 for this month,
                // the same number passed to getDateRange for options 1 to 4.
                activity.selectedRadio = 0;
                break;
            case R.id.searchedByToday:
                activity.dateRange = DateRangeUtil.getDateRange(1);
                activity.dateView.setText("今日");
                activity.selectedRadio = 1;
                break;
            case R.id.searchedByYesterday:
                activity.dateRange = DateRangeUtil.getDateRange(2);
                activity.dateView.setText("昨日");
                activity.selectedRadio = 2;
                break;
            case R.id.searchedByWeek:
                activity.dateRange = DateRangeUtil.getDateRange(3);
                activity.dateView.setText("本周");
                activity.selectedRadio = 3;
                break;
            case R.id.searchedByMonth:
                activity.dateRange = DateRangeUtil.getDateRange(4);
                activity.dateView.setText("本月");
                activity.selectedRadio = 4;
                break;
        }
        // These steps run for any checked id, so an unlisted id closes the dialog and reloads with
        // the previous range and selectedRadio.
        dialog.cancel();
        activity.searchEditText.setText("");
        // The first argument is an empty string here, while the refresh handler passes null.
        activity.requestRank("", activity.pickedEndDate);
    }
}
