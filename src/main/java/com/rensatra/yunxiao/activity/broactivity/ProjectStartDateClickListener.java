/*
 * Opens the activity's date picker aimed at startDateText, the field the custom date confirm step
 * reads as the range start.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

/**
 * 起始时间
 */
class ProjectStartDateClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ProjectStartDateClickListener(BroProjectDetailItemActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(activity.startDateText);
    }
}
