/*
 * Click handler that calls the activity's reverseRank each time it is clicked.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class SalesBibleSearchClickListener implements View.OnClickListener {
    
    final MedSalesBibleActivity activity;
    
    SalesBibleSearchClickListener(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.reverseRank();
    }

}
