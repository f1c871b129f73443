/*
 * Formats dates with CHINA-locale patterns, making a new SimpleDateFormat on each call so that no
 * formatter is shared between threads.
 */
package com.support.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

	/**
	 * yyyy-MM-dd HH:mm, e.g. 2016-03-15 14:25.
	 */
	public static String formatDate(long millis) {
		// Uses the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
	}

	/**
	 * Today as yyyy-MM-dd.
	 */
	public static String getDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}
}
