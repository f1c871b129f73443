/*
 * On tap, opens the workbench's today project list with type 2, the report entry.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final BroWorkBenchFrag workBenchFrag;

    ReportClickListener(BroWorkBenchFrag workBenchFrag) {
        this.workBenchFrag = workBenchFrag;
    }

    @Override
    public void onClick(View v) {
        workBenchFrag.openProjectList(2, "报备");
    }
}
