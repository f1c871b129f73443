/*
 * Item-click handler that writes the chosen entry of bedroomOptions into houseNumText and closes
 * the dialog.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ReasonItemClickListener implements AdapterView.OnItemClickListener {
    final BoxReportActivity activity;
    private final AlertDialog dialog;

    ReasonItemClickListener(final BoxReportActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position indexes bedroomOptions directly, so the dialog's list must follow that array's
        // order and length.
        activity.houseNumText.setText(activity.bedroomOptions[position]);
        dialog.dismiss();
    }
}
