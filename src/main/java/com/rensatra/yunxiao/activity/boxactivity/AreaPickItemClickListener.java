/*
 * Handles a tap in an area-picking list. The AreaData at the tapped position supplies the
 * activity's areaView text and its remark value, and then the dialog holding the list is
 * dismissed.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.AreaData;

import java.util.ArrayList;

class AreaPickItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * This is a raw list, and each tap casts its element to AreaData, so a non-AreaData element
     * would throw ClassCastException.
     */
    private final ArrayList areas;
    private final AlertDialog dialog;
    

    AreaPickItemClickListener(BoxReportUpdateActivity activity, ArrayList areas, AlertDialog dialog) {
        this.activity = activity;
                this.areas = areas;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes areas directly, so the shown name and remark always come from the
        // same entry.
        activity.areaView.setText(((AreaData)areas.get(position)).getRegion_name());
        activity.remark = ((AreaData)areas.get(position)).getRegion_id();
        dialog.dismiss();
    }
    
        final BoxReportUpdateActivity activity;

}
