/*
 * Click handler that closes the sales ranking screen by calling finish() on it.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class SalesBibleCloseListener implements View.OnClickListener {
    
    final MedSalesBibleActivity activity;
    
    SalesBibleCloseListener(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
