/*
 * Computes the SHA-1 digest of a string as 40 lowercase hex characters, or an empty string if
 * SHA-1 is unavailable.
 */
package com.support.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Util{
	public final static String sha1(String s) {
		String sha1Value = "";
		try {
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		// Encodes with the platform default charset, so the digest of non-ASCII text depends on
		// it.
		digest.update(s.getBytes());
		byte message[] = digest.digest();
		sha1Value = toHex(message);
		} catch (NoSuchAlgorithmException e) {
		e.printStackTrace();
		}
		return sha1Value;
		}

		public static String toHex(byte[] buffer){
		String s = "";
		String s2 = "";
		for(int i=0; i < buffer.length; i++){
		// Prefixing "0" and keeping the last two characters pads single digits, e.g. 0x05 gives
		// "05" and 0xAB gives "ab".
		s2 = "0" + Integer.toHexString(0xFF & buffer[i]);
		s = s + s2.substring(s2.length() - 2);
		}
		return s;
		}
	}
