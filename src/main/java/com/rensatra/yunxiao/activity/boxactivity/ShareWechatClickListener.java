/*
 * Shares posterBitmap as an image with scene value 0, against 1 in ShareTimelineClickListener. It
 * then cancels the dialog, so its cancel listener, if any, also runs.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;

import com.rensatra.yunxiao.util.WeChatShareUtil;

class ShareWechatClickListener implements View.OnClickListener {
    final BoxRedBagDetailActivity activity;
    private final AlertDialog dialog;

    ShareWechatClickListener(final BoxRedBagDetailActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        WeChatShareUtil.shareImageToWeChat(activity.posterBitmap, 0);
        dialog.cancel();
    }
}
