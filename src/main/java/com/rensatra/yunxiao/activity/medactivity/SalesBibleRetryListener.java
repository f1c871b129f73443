/*
 * Click handler that opens the activity's date filter dialog through showDateFilterDialog.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class SalesBibleRetryListener implements View.OnClickListener{
    
    final MedSalesBibleActivity activity;
    
    SalesBibleRetryListener(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDateFilterDialog();
    }

}
