/*
 * Static wrapper over one SharedPreferences file named "config", opened from the application
 * context on first use and then reused. Each put writes a single key with commit, which blocks the
 * calling thread until the write finishes. Getters fall back to false, 0 or null, or to a default
 * the caller gives.
 */
package com.rensatra.yunxiao.util;

import android.content.SharedPreferences;

import com.rensatra.yunxiao.YunXiaoApp;

/**
 * 类描述：SharedPreferences存取封装
 */
public class PrefsHelper {

	private static final String PREFS_NAME = "config";

	/**
	 * Filled by the first getPrefs call, so YunXiaoApp.getAppContext must already return a context
	 * by then.
	 */
	private static SharedPreferences prefs;

	private static SharedPreferences getPrefs() {
		if (null == prefs) {
			// Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
			prefs = YunXiaoApp.getAppContext().getSharedPreferences(PREFS_NAME,
					0);
		}
		return prefs;
	}

	public static final String KEY_IS_CHECKED = "isChecked";

	public static final String KEY_PHONE_NUMBER = "phoneNumber";

	public static final String KEY_TOKEN = "token";

	//存在本地的 lsit
	public static final String KEY_PROJECT_LIST="projectList";

	//存在本地的 红包项目id列表
	public static final String KEY_REDBAG_LINK_PROJECT_ID="redbagLink_project_id";


	//存在本地的 首页json
	public static final String KEY_HOME_INFO = "homeInfo";
	//类型
	public static final String KEY_TYPE = "Type";


	public static void putInt(String key, int value) {
		getPrefs().edit().putInt(key, value).commit();
	}

	public static void putString(String key, String value) {
		getPrefs().edit().putString(key, value).commit();
	}

	public static void putBoolean(String key, boolean value) {
		getPrefs().edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(String key) {
		return getPrefs().getBoolean(key, false);
	}

	public static int getIntOr(String key, int or) {
		return getPrefs().getInt(key, or);
	}

	/**
	 * Returns null when the key is missing. A key stored under another type throws
	 * ClassCastException, as in every getter here.
	 */
	public static String getString(String key) {
		return getPrefs().getString(key, null);
	}

	public static String getStringOr(String key, String or) {
		return getPrefs().getString(key, or);
	}

	public static boolean getBooleanOr(String key, boolean or) {
		return getPrefs().getBoolean(key, or);
	}

	public static int getInt(String key) {
		return getPrefs().getInt(key, 0);
	}

}
