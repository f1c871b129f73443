/*
 * Opens the activity's date picker for the TextView given at construction, so the same class can
 * serve any date field.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;
import android.widget.TextView;

/**
 * 选择日期
 */
class SalesToggleClickListener implements View.OnClickListener {
    final BroSalesBibleActivity activity;
    private final TextView targetView;

    SalesToggleClickListener(BroSalesBibleActivity activity, TextView targetView) { this.activity = activity; this.targetView = targetView; }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(targetView);
    }
}
