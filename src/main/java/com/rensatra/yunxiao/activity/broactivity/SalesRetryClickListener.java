/*
 * Reverses the order of the sales ranking through the activity's reverseRankList when the control
 * is tapped.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

class SalesRetryClickListener implements View.OnClickListener {
    final BroSalesBibleActivity activity;

    SalesRetryClickListener(BroSalesBibleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.reverseRankList();
    }
}
