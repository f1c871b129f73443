/*
 * On tap, opens the workbench's today project list with type 3, the deal entry.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.view.View;

class DealClickListener implements View.OnClickListener {
    final BroWorkBenchFrag workBenchFrag;

    DealClickListener(BroWorkBenchFrag workBenchFrag) {
        this.workBenchFrag = workBenchFrag;
    }

    @Override
    public void onClick(View v) {
        workBenchFrag.openProjectList(3, "成交");
    }
}
