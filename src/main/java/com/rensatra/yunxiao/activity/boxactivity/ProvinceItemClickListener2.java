/*
 * List-item handler. The string at the tapped position in the activity's sittingRoomOptions array
 * becomes houseNumView's text, and the dialog is dismissed.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ProvinceItemClickListener2 implements AdapterView.OnItemClickListener {
    private final AlertDialog dialog;

    ProvinceItemClickListener2(BoxReportUpdateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position past the array's end throws ArrayIndexOutOfBoundsException, which leaves the
        // dialog open.
        activity.houseNumView.setText(activity.sittingRoomOptions[position]);
        dialog.dismiss();
    }
    
        final BoxReportUpdateActivity activity;
}
