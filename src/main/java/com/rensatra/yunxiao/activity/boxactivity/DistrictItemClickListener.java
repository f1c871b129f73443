/*
 * Handles a district choice in BoxReportActivity's area picker, the step after
 * CityItemClickListener fills areaList. It shows the district name and stores its id in
 * selectedValue, replacing the city id.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.AreaData;

import java.util.ArrayList;

class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    final BoxReportActivity activity;
    private final ArrayList areas;
    private final AlertDialog dialog;

    DistrictItemClickListener(final BoxReportActivity activity, final ArrayList areas, final AlertDialog dialog) {
        this.activity = activity;
        this.areas = areas;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The district is the last level, so only the text and selectedValue change and no child list
        // is built.
        activity.areaText.setText(((AreaData) this.areas.get(position)).getRegion_name());
        activity.selectedValue = ((AreaData) this.areas.get(position)).getRegion_id();
        // Closing the dialog is the only cleanup; areaList is kept, so the district picker can be
        // reopened with the same entries.
        dialog.dismiss();
    }
}
