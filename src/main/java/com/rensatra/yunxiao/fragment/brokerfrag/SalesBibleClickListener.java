/*
 * Opens BroSalesBibleActivity when tapped, using the workbench fragment's activity as the context
 * and starting the activity through the fragment.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.content.Intent;
import android.view.View;

import com.rensatra.yunxiao.activity.broactivity.BroSalesBibleActivity;

class SalesBibleClickListener implements View.OnClickListener {
    final BroWorkBenchFrag workBenchFrag;

    SalesBibleClickListener(BroWorkBenchFrag workBenchFrag) {
        this.workBenchFrag = workBenchFrag;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(workBenchFrag.getActivity(), BroSalesBibleActivity.class);
        workBenchFrag.startActivity(intent);
    }
}
