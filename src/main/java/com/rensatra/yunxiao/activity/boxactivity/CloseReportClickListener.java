/*
 * Click handler that closes BoxReportActivity by finishing it, with no other cleanup done here.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class CloseReportClickListener implements View.OnClickListener {
    final BoxReportActivity activity;

    CloseReportClickListener(final BoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
