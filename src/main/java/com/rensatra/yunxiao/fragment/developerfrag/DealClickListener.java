/*
 * Click handler that asks the workbench fragment to open its list screen with type 3 and the deal
 * label.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.view.View;

class DealClickListener implements View.OnClickListener {
    final DevWorkBenchFrag frag;

    DealClickListener(DevWorkBenchFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.openTodayList(3, "成交");
    }
}
