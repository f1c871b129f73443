/*
 * List-item handler for a dialog. The string at the tapped position in the activity's
 * bathRoomOptions array becomes sittingRoomView's text, and then the dialog closes.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener2 implements AdapterView.OnItemClickListener {
    private final AlertDialog dialog;

    CityItemClickListener2(BoxReportUpdateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside bathRoomOptions throws ArrayIndexOutOfBoundsException before the
        // dialog is dismissed.
        activity.sittingRoomView.setText(activity.bathRoomOptions[position]);
        dialog.dismiss();
    }
    
        final BoxReportUpdateActivity activity;
}
