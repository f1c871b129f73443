package com.rensatra.yunxiao.activity.devavtivity;

import android.os.SystemClock;

/**
 * Sends message 2 once a second while the countdown is active. The loop condition is read again on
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
        while (activity.isCountdownActive())
        {
            activity.countdownHandler.sendEmptyMessage(2);
            SystemClock.sleep(1000);
            
        }
    }
    
}
