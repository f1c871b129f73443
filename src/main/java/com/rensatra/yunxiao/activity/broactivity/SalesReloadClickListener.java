/*
 * Opens the sales ranking screen's filter dialog through showFilterDialog when the control is
 * tapped.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

class SalesReloadClickListener implements View.OnClickListener {
    final BroSalesBibleActivity activity;

    SalesReloadClickListener(BroSalesBibleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.showFilterDialog();
    }
}
