/*
 * Handles a pick in the bathroom-count dialog by copying the entry of sittingRoomOptions at the
 * clicked position into bathRoomNumText and closing the dialog.
 */
package com.rensatra.yunxiao.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * 卫生间数选项点击事件监听器
 */
class ThirdOptionPickListener implements AdapterView.OnItemClickListener
{
    final ReportActivity activity;
    private final AlertDialog dialog;

    ThirdOptionPickListener(ReportActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
            long arg3)
    {
        // Indexed by row position, so the dialog's rows must follow that array's order.
        activity.bathRoomNumText.setText(activity.sittingRoomOptions[arg2]);
        dialog.dismiss();
    }

}
