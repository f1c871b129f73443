/*
 * Closes the red packet detail screen by finishing BroRedPacketsDetailAnotherActivity when the
 * close control is tapped.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

/**
 * 关闭
 */
class RedPacketsCloseClickListener implements View.OnClickListener {
    final BroRedPacketsDetailAnotherActivity activity;

    RedPacketsCloseClickListener(BroRedPacketsDetailAnotherActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
