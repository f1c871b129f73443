/*
 * Submits the report only when validateInput passes. The button label is cleared so loginProgress
 * shows on it alone, statusText is made visible, and submitReport then runs.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final BoxReportActivity activity;

    SubmitClickListener(final BoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.validateInput()) {
            activity.loginButton.setText("");
            activity.loginProgress.showNow();
            activity.statusText.setVisibility(View.VISIBLE);
            activity.submitReport();
        }
    }
}
