/*
 * On tap, opens the project detail screen for the project id from the last home-page reply.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.view.View;

class ProjectClickListener implements View.OnClickListener {
    final BroWorkBenchFrag workBenchFrag;

    ProjectClickListener(BroWorkBenchFrag workBenchFrag) {
        this.workBenchFrag = workBenchFrag;
    }

    @Override
    public void onClick(View view) {
        workBenchFrag.startRingAnimation();
    }
}
