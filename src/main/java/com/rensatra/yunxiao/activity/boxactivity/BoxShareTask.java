/*
 * Timer job that loads the share image, then hands it together with the share data to
 * ShareRunnable on the activity's UI thread.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.graphics.Bitmap;

import com.support.common.util.ImageDisplay;
import com.rensatra.yunxiao.bean.BoxShareData;

import java.util.TimerTask;

class BoxShareTask extends TimerTask {
    final BoxBaseShareActivity activity;
    private final BoxShareData shareData;

   BoxShareTask(BoxBaseShareActivity activity, BoxShareData shareData) {
        super();
        this.activity = activity;
        this.shareData = shareData;
    }

    @Override
    public void run() {
        // This runs on the Timer's thread, so the image load here does not block the UI.
        final Bitmap shareImage = ImageDisplay.loadBitmap(shareData.getShare_img());
        activity.runOnUiThread(new ShareRunnable(this, shareData, shareImage));
    }
}
