/*
 * Loads the poster image at posterData's src into posterBitmap, then posts HideProgressRunnable to
 * the activity handler. The field must be set first because that runnable reads it to show the
 * dialog.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import com.support.common.util.ImageDisplay;
import com.rensatra.yunxiao.bean.BrokerSendRedBagPosterData;

class LoadSrcRunnable implements Runnable {
    final BoxRedBagDetailActivity activity;
    private final BrokerSendRedBagPosterData posterData;

    LoadSrcRunnable(final BoxRedBagDetailActivity activity, final BrokerSendRedBagPosterData posterData) {
        this.activity = activity;
        this.posterData = posterData;
    }

    @Override
    public void run() {
        activity.posterBitmap = ImageDisplay.loadBitmap(this.posterData.getSrc());
        activity.handler.post(new HideProgressRunnable(this));
    }
}
