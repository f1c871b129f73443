/*
 * Conversions for the HTTP layer: request parameters to a form-encoded body, a response stream to
 * a UTF-8 string, JSON to a RespondInterface type through Gson, and a throwable's stack trace to
 * text.
 */
package com.support.framework.net;

import com.google.gson.Gson;
import com.support.framework.net.base.RespondInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 数据转换
 */
public class DataUtil {

	/**
	 * 组装上送字段 key=value&key=value, values URL-encoded as UTF-8; a null map gives "" and a null
	 * value is sent empty.
	 */
	public static String map2Send(Map<String, String> map) {
		StringBuilder sb = new StringBuilder();
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				// The & goes only between pairs, never at the start.
				if (sb.length() > 0) {
					sb.append("&");
				}
				String value = entry.getValue() == null ? "" : entry.getValue();
				try {
					// For example, {"name": "a b"} gives name=a+b; keys are sent as they are,
					// without encoding.
					value = URLEncoder.encode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
				}
				sb.append(entry.getKey()).append("=").append(value);
			}
		}
		return sb.toString();
	}

	/**
	 * 读取返回流 (UTF-8)
	 */
	public static String in2String(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// Reads in 1 KB chunks until the end of the stream.
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		// Closes the caller's stream, so it cannot be read again after this.
		in.close();
		// The bytes are decoded once at the end, so a multibyte character split across two reads
		// stays whole.
		return out.toString("UTF-8");
	}

	/**
	 * 解析json; no class or a parse error gives null.
	 */
	public static RespondInterface analyzeJson(String json, Class<? extends RespondInterface> cls) {
		if (cls == null) {
			return null;
		}
		try {
			// JSON that does not match the class gives null, the same result as a null class, so
			// callers cannot tell the two apart.
			return new Gson().fromJson(json, cls);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 异常堆栈转字符串
	 */
	public static String throw2String(Throwable ex) {
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		printWriter.close();
		return writer.toString();
	}
}
