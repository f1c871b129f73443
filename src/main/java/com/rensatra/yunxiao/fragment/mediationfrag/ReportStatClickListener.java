/*
 * Click handler for the report statistic; a tap opens the fragment's today list with type code 2
 * and its label.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.view.View;

class ReportStatClickListener implements android.view.View.OnClickListener {
    final MedWorkBenchFrag frag;

    ReportStatClickListener(MedWorkBenchFrag workbenchfrag) {
        frag = workbenchfrag;
    }

    @Override
    public void onClick(View view) {
        frag.openTodayList(2, "\u62a5\u5907"); // 报备
    }
}
