/*
 * Click handler that opens the activity's date filter dialog through showDateFilterDialog.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class SalesBibleReloadListener implements View.OnClickListener{
    
    final MedSalesBibleActivity activity;
    
    SalesBibleReloadListener(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDateFilterDialog();
    }

}
