/*
 * Uncaught-exception handler that `BaseApp` installs as the process default. On a crash it starts
 * a toast thread, logs the stack trace, and writes the trace to a file when the SD card is mounted
 * and logging is enabled. It then schedules the app's launch activity to start again about four
 * seconds later, waits three seconds and calls `exitApp` to end the process. `register` must be
 * called to take effect; it keeps the handler that was previously installed.
 */
package com.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.support.common.util.FileUtils;
import com.support.common.util.TimeUtil;
import com.support.common.log.Logger;
import com.support.framework.net.DataUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
	CrashHandler(final BaseApp application) {
		this.app = application;
	}
	
	/**
	 * Saved by `register`; it is reached only when `startNotifyThread` reports false, and the
	 * shown version always returns true.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	final BaseApp app;
	
	private void handleException(final Throwable ex) {
		// The full trace as text is used both for the log call and for the file body.
		final String errorText = DataUtil.throw2String(ex);
		
		Logger.logError("BaseApp", errorText);
		
		//判断是否可以记录异常日志
		if (FileUtils.isSdCardMounted() && AppConfig.logEnabled) {
			
			final File dir = new File(FileUtils.logDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			
			// One file per crash, named `error_` plus the current timestamp plus `.txt` inside the
			// log directory.
			final String filePath = FileUtils.logDir + "/" + "error_" + TimeUtil.getTimeStamp() + ".txt";
			
			try {
				dir.createNewFile();
				final FileOutputStream fos = new FileOutputStream(filePath);
				// The finally block closes the stream even when the write fails; any IOException
				// is only logged, so the restart below still runs.
				try {
					fos.write(errorText.getBytes());
					fos.flush();
				} finally {
					fos.close();
				}
			} catch (final IOException e1) {
				Logger.logError(this, e1);
			}
		}
		
		/* 重新启动 */
		final Intent launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Request code 0 and flags 0; the intent reopens the package's launcher activity.
		final PendingIntent restartIntent = PendingIntent.getActivity(BaseApp.getAppContext(), 0, launchIntent, 0);
		final Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		// The alarm fires 4 seconds after now, while the process exits about 3 seconds after now.
		// Example: a crash at t gives exit at about t+3s and relaunch at t+4s, so the app starts
		// in a new process.
		mCalendar.add(Calendar.SECOND, 4);
		final AlarmManager mgr = (AlarmManager)app.getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), restartIntent);
		try {
			// The pause gives the toast thread time to show its message before the process is
			// killed; an interrupt only shortens the wait.
			Thread.sleep(3000);
		} catch (final InterruptedException e) {
		}
		
		//退出
		app.exitApp();
	}
	
	private boolean startNotifyThread(final Throwable ex) {
		new CrashNotifyThread(this).start();
		return true;
	}
	
	/** 注册异常崩溃捕获 */
	public void register() {
		// 获取系统默认的UncaughtException处理器
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该Crash Handler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	@Override
	public void uncaughtException(final Thread thr, final Throwable ex) {
		// A null throwable is ignored entirely: nothing is logged and no restart happens.
		if (ex != null) {
			if (startNotifyThread(ex)) {
				handleException(ex);
			} else {
				defaultHandler.uncaughtException(thr, ex);
			}
		}
	}
}
