/*
 * Carries one bitmap with its target view, listener and path from LoadTask or a cache hit to
 * ResultHandler.
 */
package com.support.common.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class LoadResult {
    Bitmap bitmap;
    ImageView view;
    ImageLoadingListener callback;
    String url;
    
    final BitmapLoader loader;

    LoadResult(BitmapLoader loader) {
        this.loader = loader;
    }
    
}
