/*
 * Opens the activity's date picker aimed at endDateText, the field the custom date confirm step
 * reads as the range end.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

/**
 * 结束时间
 */
class ProjectEndDateClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ProjectEndDateClickListener(BroProjectDetailItemActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(activity.endDateText);
    }
}
