/*
 * Cancel callback that dismisses the AlertDialog given at construction, which need not be the
 * dialog reporting the cancel, so cancelling one dialog can close another.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
    final BoxRedBagDetailActivity activity;
    private final AlertDialog dialog;

    CancelDialogListener(final BoxRedBagDetailActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        this.dialog.dismiss();
    }
}
