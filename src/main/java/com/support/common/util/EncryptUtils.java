package com.support.common.util;

import java.io.UnsupportedEncodingException;

/**
 * 加密
 */
public class EncryptUtils {

	/**
	 * MD5 of the UTF-8 bytes, 32 lowercase hex chars; used as the local cache key.
	 */
	public static String encrypt(String text) {
		try {
			return Md5Util.md5Hex(text.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return Md5Util.md5Hex(text.getBytes());
		}
	}
}
