/*
 * Writes the date picked in a date dialog into the given Calendar and shows it in the given
 * TextView as year-month-day text.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final BroProjectDetailItemActivity activity;
    private final Calendar calendar;
    private final TextView dateView;

    DateSetListener(BroProjectDetailItemActivity broProjectDetailItemActivity, Calendar c, TextView date) {
        this.activity = broProjectDetailItemActivity;
        this.calendar = c;
        this.dateView = date;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Calendar.set keeps the time-of-day fields, and the picker's zero-based month matches
        // Calendar's own month numbering.
        this.calendar.set(year, month, dayOfMonth);
        this.dateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(this.calendar.getTime()));
    }
}
