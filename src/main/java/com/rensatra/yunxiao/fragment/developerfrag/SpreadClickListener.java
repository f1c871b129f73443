/*
 * Click handler that asks the workbench fragment to open its list screen with type 1 and the
 * spread label.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.view.View;

/**
 * 点击拓客
 */
class SpreadClickListener implements View.OnClickListener {
    final DevWorkBenchFrag frag;

    SpreadClickListener(DevWorkBenchFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.openTodayList(1, "拓客");
    }
}
