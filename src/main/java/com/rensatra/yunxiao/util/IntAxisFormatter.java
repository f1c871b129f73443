package com.rensatra.yunxiao.util;

import com.github.mikephil.charting.c.l;
import com.github.mikephil.charting.e.k;

class IntAxisFormatter implements k{

	/**
	 * Truncates toward zero: 2.9 shows as 2, -0.5 as 0.
	 */
	@Override
	public String a(float value, l yAxis) {
		String str=String.valueOf((int)value);
		return new StringBuilder(str).toString();
	}

}
