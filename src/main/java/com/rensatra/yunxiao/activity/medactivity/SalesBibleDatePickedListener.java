/*
 * Date-set handler for a picker dialog that writes the picked day into the given text view as
 * yyyy-MM-dd.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class SalesBibleDatePickedListener implements DatePickerDialog.OnDateSetListener{
    
    final MedSalesBibleActivity activity;
    
    private final Calendar calendar;
    
    private final TextView dateView;
    
    SalesBibleDatePickedListener(MedSalesBibleActivity activity,Calendar calendar,TextView dateView){
        this.activity=activity;
        this.calendar=calendar;
        this.dateView=dateView;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
            int dayOfMonth) {
        // monthOfYear is zero-based as DatePicker reports it, which matches Calendar.set. The
        // shared calendar keeps its time-of-day fields, which the format then drops.
        calendar.set(year, monthOfYear, dayOfMonth);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(calendar.getTime());
        dateView.setText(date);

    }
}
