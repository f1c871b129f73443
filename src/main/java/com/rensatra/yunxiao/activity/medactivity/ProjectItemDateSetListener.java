/*
 * Date picker callback that writes the picked day into a given TextView as yyyy-MM-dd text. The
 * date is stored into the Calendar passed at construction, so that calendar keeps the last picked
 * day for anything sharing it.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ProjectItemDateSetListener implements OnDateSetListener{

	final MedProjectDetailItemActivity activity;
	
	private final TextView dateView;
	
	private final Calendar calendar;
	
	ProjectItemDateSetListener(MedProjectDetailItemActivity activity, Calendar calendar, TextView dateView){
		this.activity = activity;
		this.calendar =  calendar;
		this.dateView = dateView;
	}
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based, as Calendar expects, so it is passed in unchanged.
		calendar.set(year, monthOfYear, dayOfMonth);
		String dateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
		dateView.setText(dateTime);
	}

}
