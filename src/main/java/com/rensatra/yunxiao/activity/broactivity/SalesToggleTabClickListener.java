/*
 * Tapping opens the activity's date picker for the TextView given at construction; its behaviour
 * matches SalesToggleClickListener exactly.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;
import android.widget.TextView;

/**
 * 选择日期
 */
class SalesToggleTabClickListener implements View.OnClickListener {
    final BroSalesBibleActivity activity;
    private final TextView targetView;

    SalesToggleTabClickListener(BroSalesBibleActivity activity, TextView targetView) { this.activity = activity; this.targetView = targetView; }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(targetView);
    }
}
