/*
 * Writes a date chosen in a DatePickerDialog into a given TextView as yyyy-MM-dd, using a Calendar
 * shared with the caller.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期选取监听器
 */
class SalesDatePickedListener implements DatePickerDialog.OnDateSetListener {
    final BroSalesBibleActivity activity;
    private final Calendar calendar;
    private final TextView dateView;

    SalesDatePickedListener(BroSalesBibleActivity activity, Calendar calendar, TextView dateView) {
        this.activity = activity;
        this.calendar = calendar;
        this.dateView = dateView;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar's month, so it is set without adjustment; the
        // shared calendar keeps the picked date.
        calendar.set(year, monthOfYear, dayOfMonth);//更新日期
        // Zero-padded yyyy-MM-dd lets the confirm step compare dates as strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String pickedDate = sdf.format(calendar.getTime());

        dateView.setText(pickedDate);
    }
}
