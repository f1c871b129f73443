/*
 * Handler holding a BoxRedBagDetailActivity that hands each message to the base Handler, whose
 * default handling does nothing, so messages have no effect here.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.os.Handler;
import android.os.Message;

class BoxRedBagDetailHandler extends Handler {
    final BoxRedBagDetailActivity activity;

    BoxRedBagDetailHandler(final BoxRedBagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
    }
}
