/*
 * List-item handler for a dialog. The tapped position picks a string from the activity's
 * bathRoomOptions array, bathRoomView shows it, and the dialog is dismissed.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class DistrictItemClickListener2 implements AdapterView.OnItemClickListener {
    private final AlertDialog dialog;

    DistrictItemClickListener2(BoxReportUpdateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An out-of-range position throws ArrayIndexOutOfBoundsException before the dismiss is
        // reached.
        activity.bathRoomView.setText(activity.bathRoomOptions[position]);
        dialog.dismiss();
    }
    
        final BoxReportUpdateActivity activity;
}
