/*
 * Item-click handler that writes the chosen entry of livingRoomOptions into bathroomText and
 * closes the dialog.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class IndustryItemClickListener implements AdapterView.OnItemClickListener {
    final BoxReportActivity activity;
    private final AlertDialog dialog;

    IndustryItemClickListener(final BoxReportActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position indexes livingRoomOptions directly, so the list shown must follow that array's
        // order and length.
        activity.bathroomText.setText(activity.livingRoomOptions[position]);
        dialog.dismiss();
    }
}
