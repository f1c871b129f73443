/*
 * Click handler that opens the detail screen in ditch mode 1, but only when the loaded home data
 * reports a nonzero ditch count.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.view.View;

class DitchClickListener implements View.OnClickListener {
    final DevWorkBenchFrag frag;

    DitchClickListener(DevWorkBenchFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        if (frag.homeInfo.getData().getDitch_nums() != 0)
            frag.openDetail(1);
    }
}
