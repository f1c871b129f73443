/*
 * On each message 2, writes the remaining time of BroRedPacketsDetailAnotherActivity into its day,
 * hour, minute and second views, then advances its currentTime; other message codes are ignored.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.os.Handler;
import android.os.Message;

/** 
 * @ClassName: RedPacketsAnotherHandler 
 * @Description: 时间控制
 */
class RedPacketsAnotherHandler extends Handler{

	final BroRedPacketsDetailAnotherActivity activity;
	
	RedPacketsAnotherHandler(BroRedPacketsDetailAnotherActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 2:
				// 剩余秒数拆分为天、时、分、秒
				long offseconds = activity.expireTime - activity.currentTime;
				
				// Example: 90061 seconds left gives 1 day, 1 hour, 1 minute and 1 second.
				long days = offseconds / 24 / 60 / 60;
				long hours = offseconds % (24 * 3600) / 3600;
				long minutes = offseconds % (24 * 3600) % 3600 / 60;
				long seconds = offseconds % (24 * 3600) % 3600 % 60;
				
				// Incremented after the split, so the first tick shows the full expireTime.
				activity.currentTime ++;
				
				activity.dayView.setText(String.valueOf(days));
				activity.hourView.setText(String.valueOf(hours));
				activity.minuteView.setText(String.valueOf(minutes));
				activity.secondView.setText(String.valueOf(seconds));
				
			break;

		}
	}
	
	
}
