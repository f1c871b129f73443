/*
 * Click handler for the sales-bible entry; each tap calls openSalesBible, which chooses the screen
 * by project count.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.view.View;

class SaleBibleClickListener implements android.view.View.OnClickListener {
    final MedWorkBenchFrag frag;

    SaleBibleClickListener(MedWorkBenchFrag workbenchfrag) {
        frag = workbenchfrag;
    }

    @Override
    public void onClick(View view) {
        frag.openSalesBible();
    }
}
