/*
 * Loads the user's head picture into the activity's qrCode bitmap, falling back to the app logo
 * when loading returns null, then hands follow-up work to the UI thread through
 * ProjectShareRunnable.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.graphics.BitmapFactory;

import com.support.common.util.ImageDisplay;
import com.support.common.util.ResourceUtils;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;

class HeadPicLoader implements Runnable{

	final BroExtandTeamActivity activity;
	
	HeadPicLoader(BroExtandTeamActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Without user info, nothing is loaded or posted.
		if(YunXiaoApp.userInfo!=null &&YunXiaoApp.userInfo.getData()!=null){
			activity.qrCode = ImageDisplay.loadBitmap(YunXiaoApp.userInfo.getData().getHead_pic());
			if(activity.qrCode == null){
				activity.qrCode = BitmapFactory.decodeResource(ResourceUtils.getResources(), R.drawable.app_logo);
			}
			activity.runOnUiThread(new ProjectShareRunnable(this));
		}
	}
}
