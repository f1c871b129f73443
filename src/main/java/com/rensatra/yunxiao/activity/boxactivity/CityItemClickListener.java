/*
 * Handles a city choice in BoxReportActivity's area picker. It shows the city name, stores the
 * city id in selectedValue and closes the dialog. It then rebuilds areaList with the districts
 * whose parent is that city, which CityPickClickListener then offers.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.AreaData;

import java.util.ArrayList;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final BoxReportActivity activity;
    private final ArrayList areas;
    private final AlertDialog dialog;

    CityItemClickListener(final BoxReportActivity activity, final ArrayList areas, final AlertDialog dialog) {
        this.activity = activity;
        this.areas = areas;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        activity.cityText.setText(((AreaData) this.areas.get(position)).getRegion_name());
        // selectedValue is overwritten with the city id, so after this it no longer holds the
        // province id.
        activity.selectedValue = ((AreaData) this.areas.get(position)).getRegion_id();
        dialog.dismiss();
        // Clearing first keeps out the districts of an earlier city. For example, with city id
        // "12" only entries whose parent_id is "12" are added, and entries with no parent_id are
        // skipped.
        activity.areaList.clear();
        for (AreaData areaData : activity.areaDataList) {
            if (areaData.getParent_id() != null) {
                if (activity.selectedValue.equals(areaData.getParent_id())) {
                    activity.areaList.add(areaData);
                }
            }
        }
    }
}
