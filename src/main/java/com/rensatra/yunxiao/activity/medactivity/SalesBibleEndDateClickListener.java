/*
 * Click handler that passes the end-date text view it was built with to the activity's
 * showDatePicker.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.widget.TextView;

class SalesBibleEndDateClickListener implements View.OnClickListener{
    
    final MedSalesBibleActivity activity;
    
    private final TextView textView;
    
    SalesBibleEndDateClickListener(MedSalesBibleActivity activity,TextView textView){
        this.activity=activity;
        this.textView=textView;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(textView);
    }

}
