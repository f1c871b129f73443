/*
 * Worker job that decodes one image file sized to its view, stores it in the loader's cache and
 * posts the result to the loader's uiHandler.
 */
package com.support.common.util;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class LoadTask implements Runnable {
    final BitmapLoader loader;
    private final String url;
    private final ImageView view;
    private final ImageLoadingListener callback;
    
    LoadTask(BitmapLoader loader, ImageView iv, String url, ImageLoadingListener listener) {
        this.loader = loader;
        view = iv;
        this.url = url;
        callback = listener;
    }

    @Override
    public void run() {
        SizeInfo sizeInfo = ViewUtils.getViewSize(view);
        int width = sizeInfo.width;
        int height = sizeInfo.height;
        if (height >= ResourceUtils.getDisplayMetrics().heightPixels) {
            // Views at least as tall as the screen are decoded at a third of their height, e.g.
            // 2400 on a 1920-pixel screen gives 800.
            height = height / 3;
        }
        Bitmap bm = BitmapUtils.decodeSampledFile(url, width, height);
        loader.putToMemory(url, bm);
        LoadResult rs = new LoadResult(loader);
        // Reads back from the cache because putToMemory keeps an existing entry, so this sends
        // whatever bitmap the cache holds for the path.
        rs.bitmap = loader.getFromMemory(url);
        rs.view = view;
        rs.callback = callback;
        rs.url = url;
        Message msg = Message.obtain();
        msg.obj = rs;
        loader.uiHandler.sendMessage(msg);
        // Returns the permit PollHandler took when it dispatched this task, letting the poll
        // thread go on.
        loader.threadSemaphore.release();
    }

}
