/*
 * Saves posterBitmap as poster.jpg in the given poster folder through ToastUtil.saveBitmap, then
 * cancels the dialog, so a cancel listener set on it also runs.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

class SavePosterClickListener implements View.OnClickListener {
    final BoxRedBagDetailActivity activity;
    private final AlertDialog dialog;

    SavePosterClickListener(final BoxRedBagDetailActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        ToastUtil.saveBitmap(activity.posterBitmap, "poster.jpg", "/YunChengJiao/poster");
        dialog.cancel();
    }
}
