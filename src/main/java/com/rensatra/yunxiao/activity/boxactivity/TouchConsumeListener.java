package com.rensatra.yunxiao.activity.boxactivity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Ignores both the view and the event, so any view it is set on swallows all input.
 */
class TouchConsumeListener implements View.OnTouchListener {
    final BoxRedBagDetailActivity activity;

    TouchConsumeListener(final BoxRedBagDetailActivity activity) {
        this.activity = activity;
    }

    // Consumes every touch so it does not reach the views underneath.
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
