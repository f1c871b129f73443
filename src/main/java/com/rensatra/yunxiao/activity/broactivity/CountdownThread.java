package com.rensatra.yunxiao.activity.broactivity;

import android.os.SystemClock;

class CountdownThread extends Thread {
    final BroRedPacketsDetailActivity activity;

    CountdownThread(BroRedPacketsDetailActivity broRedPacketsDetailActivity) {
        this.activity = broRedPacketsDetailActivity;
    }

    @Override
    public void run() {
        // Posts one tick a second for as long as isNotExpired() returns true and the screen lives. The
        // text updates run on the handler's looper thread.
        while (this.activity.isNotExpired() && !this.activity.isDestroyed()) {
            this.activity.countdownHandler.sendEmptyMessage(2);
            SystemClock.sleep(1000);
        }
    }
}
