/*
 * Background drawable that paints an image sized to the screen width and two-thirds of the screen
 * height, then fills its own bounds with a single color on top. HeadTabFragActivity changes that
 * color through setOverlayAlpha while the header is pulled.
 */
package com.support.framework.base.head;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class ColorOverlayDrawable extends Drawable {
    private Drawable background;
    final HeadTabFragActivity activity;

    private final Paint paint;

    /**
     * Holds a full color int that becomes the overlay paint color; the initial 0 is fully
     * transparent.
     */
    private int alpha;


    public ColorOverlayDrawable(HeadTabFragActivity activity, Drawable background) {
        this.activity = activity;
        paint = new Paint();
        alpha = 0;
        this.background = background;
    }

    public void setOverlayAlpha(int alpha){
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // 画背景
        if (background == null)
            background = new BitmapDrawable();

        // The background size comes from the display, not from getBounds(): on a 1080x1920 screen
        // it is drawn at 1080x1280 from the top-left corner.
        int with = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        background.setBounds(0, 0, with, height);
        background.draw(canvas);

        // 画遮罩
        paint.setColor(alpha);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
