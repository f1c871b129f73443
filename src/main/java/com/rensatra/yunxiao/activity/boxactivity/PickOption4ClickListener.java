/*
 * Opens the area picker in mode 4, passing null for the list as the mode 3 and 5 handlers do.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class PickOption4ClickListener implements View.OnClickListener {
    final BoxReportActivity activity;

    PickOption4ClickListener(final BoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.showAreaPicker(null, 4);
    }
}
