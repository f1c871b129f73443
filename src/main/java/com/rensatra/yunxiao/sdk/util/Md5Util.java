/*
 * Builds lowercase hex MD5 digests, and a signature from an SDK version and a timestamp.
 */
package com.rensatra.yunxiao.sdk.util;

import java.security.MessageDigest;

public class Md5Util {
	public static String sign(int sdkVersion, String timestamp) {
		StringBuffer sign = new StringBuffer();
		String result = null;
		if (timestamp != null) {
			sign.append(sdkVersion).append(timestamp).append("SIGN_SALT_PLACEHOLDER");
			// Version, timestamp and a fixed suffix are joined, and only the characters at index 2
			// through 11 are hashed; a null timestamp gives null.
			result = md5Hex(sign.toString().substring(2, 12).getBytes());
		}
		return result;
	}

	public static final String md5Hex(byte[] source) {
		char[] HEX_CODE = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		String r = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(source);
			byte target[] = md5.digest();
			int len = target.length;
			char str[] = new char[2 * len];
			int k = 0;
			for (int k2 = 0; k2 < len; k2++) {
				byte b = target[k2];
				// Each byte becomes two hex digits, high nibble first; the mask is needed because
				// the byte is sign-extended, e.g. 0xA5 is -91, shifts to 0x0FFFFFFA, and masks to
				// 'a', then 0x5 gives '5'. MD5's 16 bytes give 32 characters.
				str[k++] = HEX_CODE[b >>> 4 & 0xf];
				str[k++] = HEX_CODE[b & 0xf];
			}
			r = new String(str);
		} catch (Exception ignor) {
		}
		// Null if the digest could not be made.
		return r;
	}
}
