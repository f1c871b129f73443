/*
 * Runs after LoadSrcRunnable has set posterBitmap: it hides the progress overlay and opens the
 * poster dialog in mode 1 with that bitmap.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final LoadSrcRunnable parent;

    HideProgressRunnable(final LoadSrcRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.progressLayout.setVisibility(View.GONE);
        this.parent.activity.showPosterDialog(this.parent.activity.posterBitmap, 1);
    }
}
