/*
 * Prepares the picture for sharing the red-bag poster as a web page. It loads the user's head
 * picture into savedBitmap and falls back to the app logo. It then posts PosterShareRunnable to
 * the activity's handler, which performs the share.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.graphics.BitmapFactory;

import com.support.common.util.ImageDisplay;
import com.support.common.util.ResourceUtils;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.bean.BrokerSendRedBagPosterData;

class LoadPosterRunnable implements Runnable {
    final BoxRedBagDetailActivity activity;
    private final BrokerSendRedBagPosterData posterData;

    LoadPosterRunnable(final BoxRedBagDetailActivity activity, final BrokerSendRedBagPosterData posterData) {
        this.activity = activity;
        this.posterData = posterData;
    }

    @Override
    public void run() {
        // Without user info or its data, no avatar is loaded and the logo fallback below is used.
        if (YunXiaoApp.userInfo != null && YunXiaoApp.userInfo.getData() != null) {
            activity.savedBitmap = ImageDisplay.loadBitmap(YunXiaoApp.userInfo.getData().getHead_pic());
        } else {
            activity.savedBitmap = null;
        }
        // This also catches a failed load: if loadBitmap returns null for the head picture, the
        // logo is decoded instead, so the share does not go out without a picture.
        if (activity.savedBitmap == null) {
            activity.savedBitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(), R.drawable.app_logo);
        }
        // savedBitmap is written before the post, so PosterShareRunnable reads the finished value.
        activity.handler.post(new PosterShareRunnable(this, this.posterData));
    }
}
