/*
 * Opens the area picker in mode 1 with cityList, which ProvinceItemClickListener fills; while that
 * list is null or empty the click does nothing.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class ProvincePickClickListener implements View.OnClickListener {
    final BoxReportActivity activity;

    ProvincePickClickListener(final BoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.cityList != null && activity.cityList.size() > 0) {
            this.activity.showAreaPicker(activity.cityList, 1);
        }
    }
}
