/*
 * Static string helpers for formatting, validation, safe number parsing and counting characters,
 * where failed parses fall back to 0 or false instead of throwing.
 */
package com.support.common.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public final class StringUtils {

	private StringUtils() {
	}
	/**
	 * Formats and then re-parses the result. DecimalFormat rounds half-even, e.g. 2.125f gives
	 * 2.12. The format uses '.' as decimal separator whatever the locale, so that it parses back.
	 */
	public static float roundToTwoDecimals(float f) {
        float f2 = 0;
        try {
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            return (Float.valueOf(df.format(f)));
            
        } catch (Exception e) {
            return f2;
        }
    }
	
	public static String generateSerial() {
		// Joins "serial", the current time in TimeUtils.serialPattern and five random digits.
		return "serial" + TimeUtils.format(TimeUtils.serialPattern) + randomDigits(5);
	}
	
	public static String randomDigits(int length) {
		String digits = "";
		// A length of 0 or less gives an empty string; digits may start with 0.
		if (length > 0) {
			Random random = new Random();
			StringBuilder out = new StringBuilder();
			for (int i = 0; i < length; i++) {
				out.append(random.nextInt(10));
			}
			digits = out.toString();
		}
		return digits;
	}
	
	/**
	 * E.g. {"a","b"} gives "a,b"; an empty array gives an empty string.
	 */
	public static String joinWithComma(String[] str) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < str.length; i++) {
			sb.append(str[i]);
			if (i != str.length - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}
	
	public static boolean isChineseOnly(CharSequence sequence) {
		// Each character must lie in U+4E00 to U+9FA5; empty input is false.
		return isEmpty(sequence) ? false : sequence.toString().matches(
				"[\\u4e00-\\u9fa5]+");
	}

	public static boolean isInteger(String string) {
		boolean valid = false;
		try {
			Integer.parseInt(string);
			valid = true;
		} catch (NumberFormatException e) {
		}
		return valid;
	}

	public static boolean isEmpty(CharSequence sequence) {
		    return TextUtils.isEmpty(sequence);
	}

	public static boolean isLong(String string) {
		boolean valid = false;
		try {
			Long.parseLong(string);
			valid = true;
		} catch (NumberFormatException e) {
		}
		return valid;
	}

	public static boolean isNotEmpty(CharSequence sequence) {
		return !isEmpty(sequence);
	}
	
	public static boolean isDecimal(String string) {
		boolean valid = false;
		try {
			Double.parseDouble(string);
			// Requires a '.', so "3" and "1e5" are false while "3.0" is true.
			valid = string.contains(".") ? true : false;
		} catch (NumberFormatException e) {
		}
		return valid;
	}

	public static int getByteLength(CharSequence sequence) {
		int size = 0;
		for (int i = 0; i < sequence.length(); i++) {
			// Characters above 128 count as two, others as one, e.g. "ab" plus one CJK character
			// gives 4; getByteLengthOfString applies the same rule.
			if (sequence.charAt(i) > 128) {
				size += 2;
			} else {
				size++;
			}
		}
		return size;
	}
	
	
	/**
	 * True for whole numbers or for text with a '.' that parses as a double.
	 */
	public static boolean isNumeric(String str) {
		return isInteger(str) || isDecimal(str);
	}
	
	public static float parseFloatSafe(String str) {
		float value = 0f;
		if (!isEmpty(str)) {
			try {
				// Trims first, so " 2.5 " gives 2.5; empty or invalid text gives 0.
				value = Float.parseFloat(str.trim());
			} catch (NumberFormatException e) {
				return value; 
			}
		}
		
		return value;
	}
	
	public static int parseIntSafe(String str) {
		int value = 0;
		try {
			// No trimming, so " 5" gives 0; so does null.
			value = Integer.parseInt(str);
		}catch (NumberFormatException e) {
			return value; 
		}
		return value;
	}
	
	public static double parseDoubleSafe(String str) {
		double value = 0;
		try {
			value = Double.parseDouble(str);
		}catch (NumberFormatException | NullPointerException e) {
			return value; 
		}
		
		return value;
	}
	
	public static String formatFenToYuan(String fen) {
		// Divides cents by 100, e.g. "1234" gives "12.34"; invalid input gives "0.00".
		return new DecimalFormat("0.00").format(StringUtils.parseDoubleSafe(fen) / 100.0);
	}
	
	public static String formatDecimal(String str) {
		
		return new DecimalFormat("0.00").format(StringUtils.parseDoubleSafe(str));
	}
	
	public static int getByteLengthOfString(String value) {
		int valueLength = 0;

		for (int i = 0; i < value.length(); i++) {
			int temp = value.charAt(i);

			if (temp > 128) {
				valueLength += 2;
			} else {
				valueLength += 1;
			}
		}
		return valueLength;
	}

	/**
	 * Keeps only ASCII digits, e.g. "a1b23" gives 123; throws NumberFormatException if no digits
	 * remain or the result exceeds the long range.
	 */
	public static long extractDigitsAsLong(String str) {
		StringBuilder sb = new StringBuilder();
		String temp = null;
		for (int i = 0; i < str.length(); ++i) {
			temp = str.substring(i, i + 1);
			if ("".equals(temp)) {
				continue;
			}
			if (temp.matches("[0-9]")) {
				sb.append(temp);
			}
		}
		return Long.parseLong(sb.toString());
	}
}
