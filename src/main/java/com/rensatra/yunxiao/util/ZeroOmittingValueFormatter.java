package com.rensatra.yunxiao.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.e.i;
import com.github.mikephil.charting.l.j;

class ZeroOmittingValueFormatter implements i {
	@Override
	public String a(float value, Entry entry, int index,
			j viewPortHandler) {
		// Same rule as ZeroOmittingLabelFormatter: values from -0.99 to 0.99 print nothing.
		int val=(int)value;
		String str=String.valueOf(val);
		str=new StringBuilder(str).toString();
		return val == 0 ? "" : str;
	}
}
