package com.rensatra.yunxiao.activity.medactivity;

import android.os.SystemClock;

class AnotherRedPacketsTimerThread extends Thread{
    
    final MedRedPacketsDetailAnotherActivity activity;
    
    AnotherRedPacketsTimerThread(MedRedPacketsDetailAnotherActivity activity){
        this.activity=activity;
    }

    public void run() {
        // Keeps ticking while isExpired() returns true and the screen is not destroyed, checked
        // about once a second. Message 2 matches the handler's case.
        while (activity.isExpired() && !activity.isDestroyed()) {
            activity.handler.sendEmptyMessage(2);
            SystemClock.sleep(1000);

        }

    }

}
