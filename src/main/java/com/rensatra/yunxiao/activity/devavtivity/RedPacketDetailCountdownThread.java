package com.rensatra.yunxiao.activity.devavtivity;

import android.os.SystemClock;

/**
 * Sends message 2 once a second while the countdown is active and the screen lives. The condition is read again on
 * every pass, so it reflects later changes to expireTime.
 */
class RedPacketDetailCountdownThread extends Thread
{
    final DevRedPacketsDetailActivity activity;

RedPacketDetailCountdownThread(DevRedPacketsDetailActivity devRedPacketsDetailActivity)
{
    super();
    activity = devRedPacketsDetailActivity;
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
