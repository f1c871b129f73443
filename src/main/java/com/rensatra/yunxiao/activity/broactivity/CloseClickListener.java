/*
 * Finishes the red packet detail activity whenever the view this listener is attached to is
 * clicked.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BroRedPacketsDetailActivity activity;

    CloseClickListener(BroRedPacketsDetailActivity broRedPacketsDetailActivity) {
        this.activity = broRedPacketsDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
