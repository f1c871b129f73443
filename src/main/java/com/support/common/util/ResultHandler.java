/*
 * Applies each LoadResult on the looper that created it, setting the bitmap only if the view's tag
 * still names the result's path.
 */
package com.support.common.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ResultHandler extends Handler {
    final BitmapLoader loader;
    ResultHandler(BitmapLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        LoadResult rs = (LoadResult) msg.obj;
        ImageView iv = rs.view;
        Bitmap bm = rs.bitmap;
        String url = rs.url;
        ImageLoadingListener listener = rs.callback;
        // skip views that have been reused for another path meanwhile
        if (iv.getTag().toString().equals(url)) {
            iv.setImageBitmap(bm);
            if (listener != null) {
                // The listener is told only when the bitmap is actually applied; dropped results
                // produce no callback.
                listener.onLoadingComplete(url, iv, bm);
            }
        }
    }
}
