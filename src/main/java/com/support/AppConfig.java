/*
 * Process-wide settings: `BaseApp.onCreate` overwrites the two static fields from resources before
 * any other setup, and the two constants are fixed numbers.
 */
package com.support;

public class AppConfig {
	/** 日志开关（默认开启） */
	public static boolean logEnabled = true;
	/** 配置名称 */
	public static String configName = "ysf";
	
	public static final int CODE_BASE = 10000;
	/**
	 * Evaluates to 10000 + 200 = 10200.
	 */
	public static final int CODE_EXTENED = CODE_BASE + 200;
}
