/*
 * Memory cache for BitmapLoader that weighs each bitmap by its byte size, so maxSize is a byte
 * budget.
 */
package com.support.common.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * BitmapLoader's memory cache; the size is counted in bytes.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

    final BitmapLoader loader;

    BitmapLruCache(BitmapLoader loader, int maxSize) {
        super(maxSize);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Bytes per row times rows; for example, a 100x100 ARGB_8888 bitmap is 400 * 100 = 40000.
        return value.getRowBytes() * value.getHeight();
    }
}
