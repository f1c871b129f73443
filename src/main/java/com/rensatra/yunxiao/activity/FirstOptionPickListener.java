/*
 * Handles a pick in the room-count dialog by copying the option at the clicked position into
 * houseNumText and closing the dialog.
 */
package com.rensatra.yunxiao.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * 房间数选项点击事件监听器
 */
class FirstOptionPickListener implements AdapterView.OnItemClickListener
{
    final ReportActivity activity;
    private final AlertDialog dialog;

    FirstOptionPickListener(ReportActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
            long arg3)
    {
        // arg2 indexes houseNumOptions directly, so the dialog's rows must be in the same order as
        // that array.
        activity.houseNumText.setText(activity.houseNumOptions[arg2]);
        dialog.dismiss();
    }

}
