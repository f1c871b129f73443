/*
 * Radio-group handler for the date filter dialog. Each listed option sets the activity's
 * dateRange, the dateText label and statusIndex.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.app.AlertDialog;
import android.widget.RadioGroup;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.util.DateRangeUtil;

class SalesBibleDateFilterListener implements RadioGroup.OnCheckedChangeListener {

    final MedSalesBibleActivity activity;
    
    private final AlertDialog dialog;
    
    SalesBibleDateFilterListener(MedSalesBibleActivity activity,AlertDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not listed here leaves dateRange, the label and statusIndex as they were.
        switch (checkedId){
        case R.id.searchedByAllDate:
            // The all-dates option empties both entries of the existing array instead of replacing
            // it, so dateRange must already hold two slots.
            activity.dateRange[0] = "";
            activity.dateRange[1] = "";
            activity.dateText.setText("全部日期");
            activity.statusIndex = 0;
            break;
        case R.id.searchedByToday:
            // Codes 1 to 4 passed to DateRangeUtil.getDateRange line up with statusIndex 1 to 4,
            // and the returned array replaces dateRange.
            activity.dateRange = DateRangeUtil.getDateRange(1);
            activity.dateText.setText("今日");
            activity.statusIndex = 1;
            break;
        case R.id.searchedByYesterday:
            activity.dateRange = DateRangeUtil.getDateRange(2);
            activity.dateText.setText("昨日");
            activity.statusIndex = 2;
            break;
        case R.id.searchedByWeek:
            activity.dateRange = DateRangeUtil.getDateRange(3);
            activity.dateText.setText("本周");
            activity.statusIndex = 3;
            break;
        case R.id.searchedByMonth:
            activity.dateRange = DateRangeUtil.getDateRange(4);
            activity.dateText.setText("本月");
            activity.statusIndex = 4;
            break;
        }
        // Runs for any checked id, so every change closes the dialog, clears the search box and the
        // keyword and reloads without it.
        dialog.cancel();
        activity.searchEdit.setText("");
        activity.keyword = "";
        activity.requestRank("");
    }

}
