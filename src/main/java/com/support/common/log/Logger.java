/*
 * Static logging facade whose methods forward to one shared LogPrinter, taking either an explicit
 * tag or an object whose class name becomes the tag. Throwables are first turned into text by
 * DataUtil.throw2String. Long warnings are split into 1000-character pieces, and XML is logged
 * line by line as warnings.
 */
package com.support.common.log;

import android.text.TextUtils;

import com.support.AppConfig;
import com.support.framework.net.DataUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

/**
 * 日志工具类
 *
 */
public class Logger {

	private static final LogPrinter printer = new LogPrinter();

	/**
	 * The object overloads need a non-null object, since its class is read to build the tag.
	 */
	public static void logInfo(Object o, String info) {

		logInfo(getClassTag(o), info);
	}

	public static void logComment(Object o, String comment) {
		logComment(getClassTag(o), comment);
	}

	public static void logError(Object o, String error) {
		logError(getClassTag(o), error);
	}

	public static void logDebug(Object o, String debug) {
		logDebug(getClassTag(o), debug);
	}

	public static void logWarn(Object o, String warn) {
		logWarn(getClassTag(o), warn);
	}

	public static void logError(Object o, Throwable ex) {
		logError(getClassTag(o), DataUtil.throw2String(ex));
	}

	/**
	 * Anonymous classes have an empty simple name, so the full name's last dotted part is cut at
	 * the first '$'; for example, com.app.Home$1 gives Home.
	 */
	private static String getClassTag(Object o) {
		String tag = o.getClass().getSimpleName();
		if (TextUtils.isEmpty(tag)) {
			String[] arr = o.getClass().getName().split("\\.");
			tag = arr[arr.length - 1].split("\\$")[0];
		}
		return tag;
	}

	public static void logInfo(String Tag, String info) {
		printer.info(Tag, info);
	}
	
	

	public static void logComment(String Tag, String comment) {
		printer.comment(Tag, comment);
	}

	public static void logDebug(String Tag, String debug) {
		printer.debug(Tag, debug);
	}

	/**
	 * warn must not be null. A 2500-character text is logged as pieces 0-1000, 1000-2000 and
	 * 2000-2500 under the same tag.
	 */
	public static void logWarn(String Tag, String warn) {

		if (warn.length() <= 1000) {
			printer.warn(Tag, warn);
		} else {
			for (int i = 0; i <= warn.length() / 1000; i++) {
				int start = i * 1000;
				int end = (i + 1) * 1000;
				if (end > warn.length()) {
					end = warn.length();
				}
				printer.warn(Tag, warn.substring(start, end));
			}
		}

	}

	public static void logError(String Tag, String error) {
		printer.error(Tag, error);
	}

	public static void logError(String Tag, Throwable ex) {
		logError(Tag, DataUtil.throw2String(ex));
	}

	/**
	 * Returns at once when logging is off; otherwise each line goes through logWarn with a request
	 * xml prefix.
	 */
	public static void logXml(String xml) {
		if(!AppConfig.logEnabled)return;
		
        BufferedReader bufReader = null;
        try {
        	bufReader = new BufferedReader(new StringReader(xml));
            String line = "";
            while ((line = bufReader.readLine()) != null){
                logWarn("request xml:", "request xml:" + line);
            }
        } catch (IOException e) {
            logError("LOG_TAG", e.toString());
        }finally{
            try {
                if (bufReader != null) {
                	bufReader.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
