/*
 * Each message with what == 2 counts as one elapsed second. The handler splits the seconds left
 * until expireTime into days, hours, minutes and seconds on the activity's views, then advances
 * currentTime by one. Other message codes are ignored.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.os.Handler;
import android.os.Message;

/**
 * 倒计时handler
 */
class CountdownHandler extends Handler {

    final DevRedPacketsDetailActivity activity;

    CountdownHandler(DevRedPacketsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                return;
            case 2:
                // Both times are in seconds. For example, a difference of 90061 gives 1 day, 1
                // hour, 1 minute and 1 second.
                long timeDiff = activity.expireTime - activity.currentTime;
                long tDay = timeDiff / 24 / 60 / 60;
                long tHour = timeDiff % (24 * 60 * 60) / (60 * 60);
                long tMinute = timeDiff % (24 * 60 * 60) % (60 * 60) / 60;
                long tSecond = timeDiff % (24 * 60 * 60) % (60 * 60) % 60;

                // currentTime is advanced after the difference is taken, so the first message
                // shows the full time remaining.
                activity.currentTime = activity.currentTime + 1L;
                activity.dayView.setText(new StringBuilder(String.valueOf(tDay)).toString());
                activity.hourView.setText(new StringBuilder(String.valueOf(tHour)).toString());
                activity.minuteView.setText(new StringBuilder(String.valueOf(tMinute))
                        .toString());
                activity.secondView.setText(new StringBuilder(String.valueOf(tSecond))
                        .toString());

                break;
        }
    }
}
