/*
 * Handles a province choice in BoxReportUpdateActivity's area dialog. It shows the province name
 * in provinceView, stores its id in remark and closes the dialog. It then refills cityList from
 * allAreas with that province's cities.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.AreaData;

import java.util.ArrayList;

class UpdateProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final BoxReportUpdateActivity activity;
    private final ArrayList areas;
    private final AlertDialog dialog;

    UpdateProvinceItemClickListener(final BoxReportUpdateActivity activity, final ArrayList areas, final AlertDialog dialog) {
        this.activity = activity;
        this.areas = areas;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        activity.provinceView.setText(((AreaData) this.areas.get(position)).getRegion_name());
        // remark takes the province id, and cityList is then rebuilt from it.
        activity.remark = ((AreaData) this.areas.get(position)).getRegion_id();
        dialog.dismiss();
        // Clearing first removes the cities of an earlier province. For example, id "3" adds only
        // entries whose parent_id is "3" and skips any with no parent_id.
        activity.cityList.clear();
        for (AreaData areaData : activity.allAreas) {
            if (areaData.getParent_id() == null) {
                continue;
            }
            if (activity.remark.equals(areaData.getParent_id())) {
                activity.cityList.add(areaData);
            }
        }
    }
}
