/*
 * On tap, opens the workbench's today project list with type 1, the spread entry.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.view.View;

class SpreadClickListener implements View.OnClickListener {
    final BroWorkBenchFrag workBenchFrag;

    SpreadClickListener(BroWorkBenchFrag workBenchFrag) {
        this.workBenchFrag = workBenchFrag;
    }

    @Override
    public void onClick(View v) {
        workBenchFrag.openProjectList(1, "拓客");
    }
}
