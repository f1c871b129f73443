package com.rensatra.yunxiao.activity.medactivity;

import android.os.SystemClock;

class RedPacketsTimerThread extends Thread{
    
    final MedRedPacketsDetailActivity activity;
    
    RedPacketsTimerThread(MedRedPacketsDetailActivity activity){
        this.activity=activity;
    }

    public void run() {
        // Rechecked before every tick, about once a second. Message 2 matches the handler's only
        // case.
        while (activity.hasTimeLeft()) {
            activity.timeHandler.sendEmptyMessage(2);
            SystemClock.sleep(1000);

        }

    }

}
