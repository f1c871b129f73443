/*
 * Click handler that opens the workbench list screen with type 2 and the report label.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final DevWorkBenchFrag frag;

    ReportClickListener(DevWorkBenchFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.openTodayList(2, "报备");
    }
}
