/*
 * Opens BoxReportUpdateActivity's area dialog at the top level, mode 0, with provinceList and no
 * empty-list check.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class UpdateRegionClickListener implements View.OnClickListener {
    final BoxReportUpdateActivity activity;

    UpdateRegionClickListener(final BoxReportUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.showAreaDialog(activity.provinceList, 0);
    }
}
