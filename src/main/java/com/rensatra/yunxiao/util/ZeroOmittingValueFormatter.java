/*
 * Follows the same truncate-and-blank rule as ZeroOmittingLabelFormatter and is used by
 * createBarDataFromList. 5.0 shows "5", and a zero bar gets no text.
 */
package com.rensatra.yunxiao.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class ZeroOmittingValueFormatter implements ValueFormatter {
	@Override
	public String getFormattedValue(float value, Entry entry, int index,
			ViewPortHandler viewPortHandler) {
		int val=(int)value;
		String str=String.valueOf(val);
		str=new StringBuilder(str).toString();
		return val == 0 ? "" : str;
	}
}
