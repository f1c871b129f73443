/*
 * Countdown display handler. Each message with what 2 recomputes the time left as expireTime minus
 * currentTime, splits it into days, hours, minutes and seconds for the four text views, then
 * advances currentTime by one. Other message codes are ignored.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.os.Handler;
import android.os.Message;

class AnotherRedPacketsTimerHandler extends Handler {

    final MedRedPacketsDetailAnotherActivity activity;
    
    AnotherRedPacketsTimerHandler(MedRedPacketsDetailAnotherActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                // The split uses a base unit of 1, so the difference counts seconds; for example,
                // 90061 gives 1 day, 1 hour, 1 minute and 1 second.
                long different = activity.expireTime - activity.currentTime;
                long secondsInMilli = 1;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;
                long daysInMilli = hoursInMilli * 24;

                long elapsedDays = different / daysInMilli;
                different = different % daysInMilli;

                long elapsedHours = different / hoursInMilli;
                different = different % hoursInMilli;

                long elapsedMinutes = different / minutesInMilli;
                different = different % minutesInMilli;

                long elapsedSeconds = different / secondsInMilli;
                // Advanced after the split, so this tick shows the value before the step and the
                // next message shows one less.
                activity.currentTime += 1;
                activity.dayText.setText(new StringBuilder().append(elapsedDays).toString());
                activity.hourText.setText(new StringBuilder().append(elapsedHours).toString());
                activity.minuteText.setText(new StringBuilder().append(elapsedMinutes).toString());
                activity.secondText.setText(new StringBuilder().append(elapsedSeconds).toString());
                break;

        }
    }

}
