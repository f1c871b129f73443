/*
 * Click handler for the deal statistic; each tap asks the workbench fragment to open today's list
 * with type code 3.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.view.View;

 class DealStatClickListener implements android.view.View.OnClickListener {
    final MedWorkBenchFrag frag;

    DealStatClickListener(MedWorkBenchFrag workbenchfrag) {
        frag = workbenchfrag;
    }

    @Override
    public void onClick(View view) {
        frag.openTodayList(3, "\u6210\u4EA4"); // 成交
    }
}
