/*
 * Click handler that passes the start-date text view it was built with to the activity's
 * showDatePicker.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.widget.TextView;

class SalesBibleStartDateClickListener implements View.OnClickListener{
    
    final MedSalesBibleActivity activity;
    
    private final TextView textView;
    
    SalesBibleStartDateClickListener(MedSalesBibleActivity activity,TextView textView){
        this.activity=activity;
        this.textView=textView;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(textView);
    }

}
