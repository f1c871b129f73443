/*
 * Shares posterBitmap as an image with scene value 1, where ShareWechatClickListener passes 0. It
 * then cancels the dialog, which also runs any cancel listener set on it.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;

import com.rensatra.yunxiao.util.WeChatShareUtil;

class ShareTimelineClickListener implements View.OnClickListener {
    final BoxRedBagDetailActivity activity;
    private final AlertDialog dialog;

    ShareTimelineClickListener(final BoxRedBagDetailActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        WeChatShareUtil.shareImageToWeChat(activity.posterBitmap, 1);
        dialog.cancel();
    }
}
