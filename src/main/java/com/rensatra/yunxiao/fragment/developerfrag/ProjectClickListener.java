/*
 * Click handler that opens the workbench detail screen with mode 0, which openDetail may override.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.view.View;

class ProjectClickListener implements android.view.View.OnClickListener {
    final DevWorkBenchFrag frag;

    ProjectClickListener(DevWorkBenchFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.openDetail(0);
    }
}
