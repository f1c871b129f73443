/*
 * Opens the area picker in mode 2 with areaList, which CityItemClickListener fills; while that
 * list is null or empty the click does nothing.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class CityPickClickListener implements View.OnClickListener {
    final BoxReportActivity activity;

    CityPickClickListener(final BoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.areaList != null && activity.areaList.size() > 0) {
            this.activity.showAreaPicker(activity.areaList, 2);
        }
    }
}
