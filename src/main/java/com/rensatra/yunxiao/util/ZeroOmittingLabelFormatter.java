/*
 * Formats bar value labels as truncated integers and leaves them blank when truncation gives 0:
 * 0.7 and -0.4 show nothing, and 3.9 shows "3".
 */
package com.rensatra.yunxiao.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class ZeroOmittingLabelFormatter implements ValueFormatter {// 0 了就不显示数据

	@Override
	public String getFormattedValue(float value, Entry entry, int index,
			ViewPortHandler viewPortHandler) {
		int val=(int)value;
		String str=String.valueOf(val);
		str=new StringBuilder(str).toString();
		return val == 0 ? "" : str;
	}
}
