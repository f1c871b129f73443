/*
 * Builds start and end timestamp strings for preset periods or for a given month, plus helpers for
 * the current year and 1-based month. Each range method formats dates as yyyy-MM-dd, adds 00:00:00
 * to the start and 23:59:59 to the end, and stores both in the shared static fields before copying
 * them into a new two-element array.
 */
package com.rensatra.yunxiao.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateRangeUtil {
	
	/**
	 * Written by both range methods and read only when they build the returned array.
	 */
	private static String rangeStart;
	
	private static String rangeEnd;
	
	public static int getCurrentYear() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR);
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String[] getDateRange(int flag) {

		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int dayOfWeek;
		int daysBack;
		c.setFirstDayOfWeek(Calendar.MONDAY);
		switch (flag) {
		case 4:// 本月
			c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
			rangeStart = sdf.format(c.getTime()) + " 00:00:00";
			c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
			rangeEnd =  sdf.format(c.getTime())	+ " 23:59:59";
			break;
		case 1:// 今天
			rangeStart = sdf.format(c.getTime())+" 00:00:00";
			rangeEnd = sdf.format(c.getTime())+" 23:59:59";
			break;
		case 2:// 昨天
			c.add(Calendar.DAY_OF_MONTH, -1);
			rangeStart = sdf.format(c.getTime())+" 00:00:00";
			rangeEnd = sdf.format(c.getTime())+" 23:59:59";
			break;
		case 3:// 本周
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 and mapping
			// Sunday's 0 to 7 numbers Monday 1 through Sunday 7; on a Wednesday (4) this gives 3,
			// and adding -2 days lands on Monday.
			dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
			if (dayOfWeek == 0)
				dayOfWeek = 7;
			c.add(Calendar.DATE, -dayOfWeek + 1);
			rangeStart = sdf.format(c.getTime()) + " 00:00:00";
			// The calendar now sits on Monday, so this is 1 and the add below moves 6 days forward
			// to Sunday.
			daysBack = c.get(Calendar.DAY_OF_WEEK) - 1;
			if (daysBack == 0)
				daysBack = 7;
			c.add(Calendar.DATE, -daysBack + 7);
			rangeEnd =  sdf.format(c.getTime())	+ " 23:59:59";
			break;
		default:
			break;
		}

		String[] days = { rangeStart, rangeEnd, };

		return days;
	};
	
	public static String[] getMonthRange(int currentYear, int currentMonth) {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		c.setFirstDayOfWeek(Calendar.MONDAY);
		
		c.set(Calendar.YEAR, currentYear);
		// Calendar months are zero-based, so the 1-based argument is shifted down; getCurrentMonth
		// adds 1 for the same reason.
		c.set(Calendar.MONTH, currentMonth-1);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
		rangeStart = sdf.format(c.getTime()) + " 00:00:00";// 第一天
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		rangeEnd = sdf.format(c.getTime()) + " 23:59:59";// 最后一天
		
		String[] days = { rangeStart, rangeEnd, };
		
		return days;
	}
	
	public static int getCurrentMonth()
	{
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.MONTH) + 1;
	}
	
}
