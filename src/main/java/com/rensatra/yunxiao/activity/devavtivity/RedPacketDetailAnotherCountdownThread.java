package com.rensatra.yunxiao.activity.devavtivity;

import android.os.SystemClock;

/**
 * Sends message 2 once a second while the countdown is active and the screen lives. The loop condition is read again on
 * every pass.
 */
class RedPacketDetailAnotherCountdownThread extends Thread
{
    final DevRedPacketsDetailAnotherActivity activity;

RedPacketDetailAnotherCountdownThread(DevRedPacketsDetailAnotherActivity DevRedPacketsDetailAnotherActivity)
{
    super();
    activity = DevRedPacketsDetailAnotherActivity;
}

    @Override
    public void run()
    {
        while (activity.isCountdownActive() && !activity.isDestroyed())
        {
            activity.countdownHandler.sendEmptyMessage(2);
            SystemClock.sleep(1000);
            
        }
    }
    
}
