/*
 * Renders the countdown of DevRedPacketsDetailAnotherActivity on the thread it was created on.
 * Each message 2 from the countdown thread turns the remaining seconds into day, hour, minute and
 * second text, then advances the activity's currentTime.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.os.Handler;
import android.os.Message;

class RedPacketDetailAnotherCountdownHandler extends Handler
{
    final DevRedPacketsDetailAnotherActivity activity;

RedPacketDetailAnotherCountdownHandler(DevRedPacketsDetailAnotherActivity DevRedPacketsDetailAnotherActivity)
{
    super();
    activity = DevRedPacketsDetailAnotherActivity;
}

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            // Only message 2, the one-second tick, is handled.
            case 2:
                long temp = activity.expireTime - activity.currentTime;
                // For temp = 3725: day = 0, hour = 3725 / 3600 = 1, minute = 125 / 60 = 2, second
                // = 5.
                long day = temp / 24 / 60 / 60;
                long hour = temp % (24 * 60 * 60) / (60 * 60);
                long minute = (temp % (24 * 60 * 60)) % (60 * 60) / 60;
                long second = ((temp % (24 * 60 * 60)) % (60 * 60)) % 60;
                // Incremented after the split, so the thread's next check of isCountdownActive
                // sees the advanced value.
                activity.currentTime++;
                activity.dayView.setText("" + day);
                activity.hourView.setText("" + hour);
                activity.minuteView.setText("" + minute);
                activity.secondView.setText("" + second);
                break;
        }
        
    }
}
