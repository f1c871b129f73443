/*
 * Click handler for the spread statistic; a tap opens the fragment's today list with type code 1
 * and its label.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.view.View;

class SpreadStatClickListener implements android.view.View.OnClickListener {
    final MedWorkBenchFrag frag;

    SpreadStatClickListener(MedWorkBenchFrag workbenchfrag) {
        frag = workbenchfrag;
    }

    @Override
    public void onClick(View view) {
        frag.openTodayList(1, "\u62D3\u5BA2"); // 拓客
    }
}
