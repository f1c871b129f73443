/*
 * Reads a string or int from a Bundle that may be null, returning null or -1 when the bundle is
 * null or the read throws.
 */
package com.rensatra.yunxiao.sdk.util;

import android.os.Bundle;

public final class BundleUtil {
	public static String getStringSafe(Bundle data, String key) {
		String s = null;
		if (data != null)
			try {
				s = data.getString(key);
			} catch (Exception localException) {
			}
		return s;
	}

	public static int getIntSafe(Bundle data, String key) {
		int v = -1;
		if (data != null)
			try {
				// Missing keys also give -1, the same result as a null bundle.
				v = data.getInt(key, -1);
			} catch (Exception localException) {
			}
		return v;
	}
}
