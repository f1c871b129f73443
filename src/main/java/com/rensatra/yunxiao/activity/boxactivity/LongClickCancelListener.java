/*
 * Long-click handler that opens the share dialog and cancels the current dialog, which also runs
 * any cancel listener set on it.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;

class LongClickCancelListener implements View.OnLongClickListener {
    final BoxRedBagDetailActivity activity;
    private final AlertDialog dialog;

    LongClickCancelListener(final BoxRedBagDetailActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onLongClick(final View v) {
        this.activity.showShareDialog();
        this.dialog.cancel();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
