package com.support.common.util;

/**
 * 时间戳
 */
public class TimeUtil {

	/**
	 * The current time as yyyyMMddHHmmss, e.g. 20160315142501.
	 */
	public static String getTimeStamp() {
		return TimeUtils.format("yyyyMMddHHmmss");
	}
}
