/*
 * Writes the date picked in a date dialog into the given text field as yyyy-MM-dd, building the
 * value in the shared Calendar.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 投放列表时间选择监听器
 */
class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    private final Calendar calendar;
    private final TextView dateView;
    final DevProjectDetailItemActivity activity;

    DatePickerListener(DevProjectDetailItemActivity activity, Calendar calendar,
                       TextView dateView) {
        this.activity = activity;
        this.calendar = calendar;
        this.dateView = dateView;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        // monthOfYear from the dialog is zero-based, as Calendar.set expects, so it passes through
        // unchanged.
        this.calendar.set(year, monthOfYear, dayOfMonth);
        // The fixed-width yyyy-MM-dd text sorts in date order. SearchDateConfirmListener relies on
        // this when it compares the two fields as strings.
        String str = new SimpleDateFormat("yyyy-MM-dd")
                .format(this.calendar.getTime());
        this.dateView.setText(str);
    }

}
