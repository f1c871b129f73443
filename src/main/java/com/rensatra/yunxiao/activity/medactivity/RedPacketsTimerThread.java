package com.rensatra.yunxiao.activity.medactivity;

import android.os.SystemClock;

class RedPacketsTimerThread extends Thread{
    
    final MedRedPacketsDetailActivity activity;
    
    RedPacketsTimerThread(MedRedPacketsDetailActivity activity){
        this.activity=activity;
    }

    public void run() {
        // Rechecked before every tick, about once a second; ends with the screen. Message 2
        // matches the handler's only case.
        while (activity.hasTimeLeft() && !activity.isDestroyed()) {
            activity.timeHandler.sendEmptyMessage(2);
            SystemClock.sleep(1000);

        }

    }

}
