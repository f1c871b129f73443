/*
 * Opens the area picker at the top level, mode 0 with provinceList, without the empty-list check
 * the lower levels make.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class RegionPickClickListener implements View.OnClickListener {
    final BoxReportActivity activity;

    RegionPickClickListener(final BoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.showAreaPicker(activity.provinceList, 0);
    }
}
