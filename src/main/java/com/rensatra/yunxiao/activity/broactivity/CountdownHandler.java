/*
 * Drives the countdown on the red packet detail screen. Each message with code 2 splits expireTime
 * minus currentTime, both fields of the activity, into day, hour, minute and second text, then
 * moves currentTime on by one. The shared fields therefore act as a seconds counter that only this
 * handler advances, and any other message code is ignored.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final BroRedPacketsDetailActivity activity;

    CountdownHandler(BroRedPacketsDetailActivity broRedPacketsDetailActivity) {
        this.activity = broRedPacketsDetailActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 2:
                // One-second tick: show the remaining seconds as days, hours, minutes and seconds.
                long days = (this.activity.expireTime - this.activity.currentTime) / 24 / 60 / 60;
                long hours = (this.activity.expireTime - this.activity.currentTime) % 86400 / 3600;
                long min = (this.activity.expireTime - this.activity.currentTime) % 86400 % 3600 / 60;
                long second = (this.activity.expireTime - this.activity.currentTime) % 86400 % 3600 % 60;
                BroRedPacketsDetailActivity broRedPacketsDetailActivity = this.activity;
                // The split uses the difference taken before this increment, so the first tick
                // shows the full remaining time; a difference of 90061 shows 1 day, 1 hour, 1
                // minute and 1 second.
                broRedPacketsDetailActivity.currentTime = broRedPacketsDetailActivity.currentTime + 1;
                this.activity.dayView.setText(new StringBuilder(String.valueOf(days)).toString());
                this.activity.hourView.setText(new StringBuilder(String.valueOf(hours)).toString());
                this.activity.minuteView.setText(new StringBuilder(String.valueOf(min)).toString());
                this.activity.secondView.setText(new StringBuilder(String.valueOf(second)).toString());
                break;
        }
    }
}
