/*
 * Handles a province choice in BoxReportActivity's area picker. It shows the province name, stores
 * its id in selectedValue and closes the dialog. It then refills cityList with the cities whose
 * parent_id is that id, the list ProvincePickClickListener later offers.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.AreaData;

import java.util.ArrayList;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final BoxReportActivity activity;
    private final ArrayList areas;
    private final AlertDialog dialog;

    ProvinceItemClickListener(final BoxReportActivity activity, final ArrayList areas, final AlertDialog dialog) {
        this.activity = activity;
        this.areas = areas;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The chosen province's id becomes selectedValue and is then used to rebuild cityList.
        activity.provinceText.setText(((AreaData) this.areas.get(position)).getRegion_name());
        activity.selectedValue = ((AreaData) this.areas.get(position)).getRegion_id();
        dialog.dismiss();
        // Clearing first drops the cities of an earlier province. For example, province id "3"
        // keeps only entries with parent_id "3" and skips those with no parent_id.
        activity.cityList.clear();
        for (AreaData areaData : activity.areaDataList) {
            if (areaData.getParent_id() != null) {
                if (activity.selectedValue.equals(areaData.getParent_id())) {
                    activity.cityList.add(areaData);
                }
            }
        }
    }
}
