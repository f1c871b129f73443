/*
 * Click handler for the project entry; every tap delegates to openProjectDetail, which chooses the
 * screen to open.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.view.View;

class ProjectClickListener implements android.view.View.OnClickListener {
    final MedWorkBenchFrag frag;

    ProjectClickListener(MedWorkBenchFrag workbenchfrag) {
        frag = workbenchfrag;
    }

    @Override
    public void onClick(View view) {
        frag.openProjectDetail();
    }
}
