/*
 * Closes the sales ranking screen by finishing BroSalesBibleActivity when its button is tapped.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

class SalesFinishClickListener implements View.OnClickListener {
    final BroSalesBibleActivity activity;

    SalesFinishClickListener(BroSalesBibleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
