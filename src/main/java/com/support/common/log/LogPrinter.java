/*
 * Sends tagged messages to Android logcat at a priority for each level, then passes them to
 * appendToFile with a short level label. A null message is dropped.
 */
package com.support.common.log;

import android.util.Log;

import com.support.AppConfig;

public class LogPrinter {

	public void info(String tag, String info) {
		// Info, comment, debug and warn output is silenced when AppConfig.logEnabled is off.
		if (!AppConfig.logEnabled)
			return;
		if (info == null)
			return;
		Log.i(tag, info);
		appendToFile(tag, "I", info);
	}

	public void comment(String tag, String info) {

		if (!AppConfig.logEnabled)
			return;
		if (info == null)
			return;
		// Comments go out at error priority, labelled COMMENT.
		Log.e(tag, info);
		appendToFile(tag, "COMMENT", info);

	}

	public void debug(String tag, String info) {
		if (!AppConfig.logEnabled)
			return;
		if (info == null)
			return;
		Log.d(tag, info);
		appendToFile(tag, "D", info);
	}

	public void warn(String tag, String info) {

		if (!AppConfig.logEnabled)
			return;
		if (info == null)
			return;
		Log.w(tag, info);
		appendToFile(tag, "W", info);

	}

	/**
	 * Errors ignore the logEnabled switch.
	 */
	public void error(String tag, String e) {
		if (e == null)
			return;
		Log.e(tag, e);
		appendToFile(tag, "E", e);
	}

	private void appendToFile(String tag, String type, String msg) {

	}
}
