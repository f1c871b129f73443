/*
 * Formats y-axis labels as whole numbers by truncating toward zero: 2.9 shows "2" and -0.5 shows
 * "0".
 */
package com.rensatra.yunxiao.util;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class IntAxisFormatter implements YAxisValueFormatter{

	@Override
	public String getFormattedValue(float value, YAxis yAxis) {
		String str=String.valueOf((int)value);
		return new StringBuilder(str).toString();
	}

}
