/*
 * On tap, opens the workbench's today project list with type 0, the customer-total entry.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.view.View;

class CustomerClickListener implements View.OnClickListener {
    final BroWorkBenchFrag workBenchFrag;

    CustomerClickListener(BroWorkBenchFrag workBenchFrag) {
        this.workBenchFrag = workBenchFrag;
    }

    @Override
    public void onClick(View v) {
        workBenchFrag.openProjectList(0, "客户总数");
    }
}
