package com.support.common.util;

import android.graphics.Color;

/**
 * 颜色
 */
public class ColorUtils {

	/**
	 * Mixes each ARGB channel: ratio of color1 plus (1 - ratio) of color2.
	 */
	public static int blend(float ratio, int color1, int color2) {
		float inverse = 1f - ratio;
		float a = Color.alpha(color1) * ratio + Color.alpha(color2) * inverse;
		float r = Color.red(color1) * ratio + Color.red(color2) * inverse;
		float g = Color.green(color1) * ratio + Color.green(color2) * inverse;
		float b = Color.blue(color1) * ratio + Color.blue(color2) * inverse;
		return Color.argb((int) a, (int) r, (int) g, (int) b);
	}
}
