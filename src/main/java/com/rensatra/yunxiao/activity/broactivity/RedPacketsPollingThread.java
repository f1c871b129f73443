package com.rensatra.yunxiao.activity.broactivity;

import android.os.SystemClock;

/**
 * 每秒向页面 Handler 发送一次消息，直到条件不再满足
 */
class RedPacketsPollingThread extends Thread {
    final BroRedPacketsDetailAnotherActivity activity;

    RedPacketsPollingThread(BroRedPacketsDetailAnotherActivity activity) { super(); this.activity = activity; }

    /**
     * Loops while isNotExpired() is true and the screen is not destroyed, sending message 2 to countdownHandler about once a second.
     */
    @Override
    public void run() {
        while (activity.isNotExpired() && !activity.isDestroyed()) {
            activity.countdownHandler.sendEmptyMessage(2);
            // SystemClock.sleep swallows interrupts, so interrupting this thread does not end it.
            // Only isNotExpired() turning false or the screen's destruction ends it.
            SystemClock.sleep(1000);
        }
    }
}
