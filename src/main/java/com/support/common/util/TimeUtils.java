package com.support.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

	public static final String NOT_STARTED_TEXT = "未开始";
	public static final String END_TEXT = "已结束";
	private static final long MINUTE_SECONDS = 60;
	private static final long HOUR_SECONDS = 3600;
	private static final long DAY_SECONDS = 86400;
	/**
	 * A month is counted as 30 days and a year as 365 days.
	 */
	private static final long MONTH_SECONDS = 2592000;
	private static final long YEAR_SECONDS = 31536000;

	/**
	 * Pattern of the request serial numbers, down to the millisecond.
	 */
	public static final String serialPattern = "yyyyMMddHHmmssSSS";

	/**
	 * The current time in the given SimpleDateFormat pattern.
	 */
	public static String format(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	/**
	 * 提取原始时间中的所有数字
	 * @param original
	 * @return
	 */
	public static long parseDigits(String original) {
		// Joins every digit in order, for example "a1b2c3" gives 123; a string without digits
		// makes parseLong throw.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < original.length(); ++i) {
			String c = original.substring(i, i + 1);
			if (c.matches("[0-9]")) {
				sb.append(c);
			}
		}
		return Long.parseLong(sb.toString());
	}

	/**
	 * 计算出现在与给定时间的时间间隔
	 * @param createdTime 给定的时间
	 * @return 时间间隔描述
	 */
	public static String formatTimeAgo(long createdTime) {
		long second = (System.currentTimeMillis() - createdTime) / 1000;
		// The comparisons are strict, so exactly 60 seconds still gives "刚刚", and a future time
		// gives negative seconds, which also ends there.
		if (second > YEAR_SECONDS) {
			return (second / YEAR_SECONDS) + "年前";
		} else if (second > MONTH_SECONDS) {
			return (second / MONTH_SECONDS) + "个月前";
		} else if (second > DAY_SECONDS) {
			return (second / DAY_SECONDS) + "天前";

		} else if (second > HOUR_SECONDS) {
			return (second / HOUR_SECONDS) + "小时前";
		} else if (second > MINUTE_SECONDS) {
			return (second / MINUTE_SECONDS) + "分钟前";
		}
		return "刚刚";
	}

	/**
	 * 时间倒计时
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @return 时间倒计时
	 */
	private static String formatCountdown(long startTime, long endTime) {
		String timelxt = "";
		long nowTime = System.currentTimeMillis();

		// Before the start time this returns NOT_STARTED_TEXT.
		if ((nowTime - startTime) < 0) {
			return NOT_STARTED_TEXT;
		}
		long time = endTime - nowTime;
		if (time < 0) {
			return timelxt = END_TEXT;
		}
		
		// The remaining milliseconds are split into whole days, hours, minutes and seconds.
		long total = time / 1000;
		int day = (int) (total / DAY_SECONDS);
		int hour = (int) (total % DAY_SECONDS / HOUR_SECONDS);
		int mimute = (int) (total % HOUR_SECONDS / MINUTE_SECONDS);
		int second = (int) (total % MINUTE_SECONDS);

		if (day == 0) {
			timelxt = "距离线束时间\t" + hour + ":" + mimute + ":" + second;
		} else {
			timelxt = "距离线束时间\t" + day + "天" + hour + "小时" + mimute + "分" + second + "秒";
		}
		return timelxt;
	}

	/**
	 * 计算出现在与给定时间的时间间隔
	 * @param original 原始时间字符串
	 * @param limitDay 与现在时间相差超现天数
	 * @return 时间间隔描述
	 */
	public static String formatTimeAgoLimited(String original, int limitDay) {
		long second = 0, createdTime = 0;
		String timeAgo = "";
		if (!original.equals("") && original.length() >= 6) {// 当date为""或长度小于6是返回为空
			// Keeps the characters from index 6 up to two before the end, for example
			// "/Date(1500000000000)/" gives 1500000000000.
			createdTime = Long.parseLong(original.substring(6, original.length() - 2));
			second = (System.currentTimeMillis() - createdTime) / 1000;
			if (second > DAY_SECONDS) {
				timeAgo = (second / DAY_SECONDS) + "天前";
				// Past limitDay days, the relative text is replaced by the absolute date.
				if ((second / DAY_SECONDS) > limitDay) {
					timeAgo = DateUtils.formatDate(createdTime);
				}
			} else if (second > HOUR_SECONDS) {
				timeAgo = (second / HOUR_SECONDS) + "小时前";
			} else if (second > MINUTE_SECONDS) {
				timeAgo = (second / MINUTE_SECONDS) + "分钟前";
			} else {
				timeAgo = "刚刚";
			}
		}
		return timeAgo;
	}

	/**
	 * 格式化开始和结束时间
	 * @param start 开始时间
	 * @param end 结束时间
	 * @return 时间描述
	 */
	public static String formatTimeRange(String start, String end) {
		String result = "";
		if (StringUtils.isNotEmpty((CharSequence) start) && StringUtils.isNotEmpty((CharSequence) end)) {
			result = formatCountdown(parseDigits(start), parseDigits(end));
		}
		return result;
	}

	/**
	 * 格式化短日期
	 * @param date 日期
	 * @return 短日期描述
	 */
	public static String formatShortDate(String date) {
		long time = TimeUtils.parseDigits(date);
		String formatDate = DateUtils.formatDate(time);
		// Drops the first five characters of the DateUtils.formatDate result.
		formatDate = formatDate.substring(5, formatDate.length());
		return formatDate;
	}

}
