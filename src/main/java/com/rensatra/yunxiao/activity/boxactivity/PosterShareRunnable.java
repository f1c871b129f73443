/*
 * Final step after LoadPosterRunnable: hides the progress overlay and shares posterData's url,
 * title and description as a web page, with savedBitmap as the picture. The last argument, 0,
 * matches the value ShareWechatClickListener passes, while ShareTimelineClickListener passes 1.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

import com.rensatra.yunxiao.bean.BrokerSendRedBagPosterData;
import com.rensatra.yunxiao.util.WeChatShareUtil;

class PosterShareRunnable implements Runnable {
    final LoadPosterRunnable parent;
    private final BrokerSendRedBagPosterData posterData;

    PosterShareRunnable(final LoadPosterRunnable parent, final BrokerSendRedBagPosterData posterData) {
        this.parent = parent;
        this.posterData = posterData;
    }

    @Override
    public void run() {
        this.parent.activity.progressLayout.setVisibility(View.GONE);
        WeChatShareUtil.shareWebpageToWeChat(this.posterData.getUrl(), this.parent.activity.savedBitmap, posterData.getTitle(), this.posterData.getDesc(), 0);
    }
}
