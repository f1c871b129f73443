/*
 * Computes the MD5 digest of a byte array as 32 lowercase hex characters, or null if the digest
 * cannot be computed.
 */
package com.support.common.util;

import java.security.MessageDigest;

public class Md5Util {

    private Md5Util() {
    }

    public static final String md5Hex(byte[] data) {

	final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
		'e', 'f' };

	String hash = null;

	try {
	    MessageDigest algorithm = MessageDigest.getInstance("MD5");
	    algorithm.update(data);
	    byte[] temp = algorithm.digest();
	    char[] tempArr = new char[temp.length * 2];

	    int i = 0;

	    for (byte b : temp) {
		// Masking after the shift drops the sign-extended bits, so byte 0xAB gives 'a' here and
		// 'b' on the next line.
		tempArr[i++] = HEX_DIGITS[b >>> 4 & 0x0F];
		tempArr[i++] = HEX_DIGITS[b & 0x0F];
	    }

	    hash = new String(tempArr);
	} catch (Exception e) {
	}
	return hash;
    }

}
