/*
 * Thread that shows the restart toast during a crash. It prepares its own Looper, which a toast
 * needs off the main thread, and `loop()` keeps the thread alive until the process exits.
 */
package com.support;

import android.os.Looper;

import com.support.common.util.ToastUtil;

class CrashNotifyThread extends Thread {
	CrashNotifyThread(final CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}
	
	final CrashHandler crashHandler;
	
	@Override
	public void run() {
		Looper.prepare();
		ToastUtil.show(BaseApp.appContext, "出现异常,即将重启");
		Looper.loop();
	}
}
