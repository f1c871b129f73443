/*
 * Click handler for the customer-total statistic: each tap opens the fragment's today list with
 * type code 0 and its label.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.view.View;

class CustomerStatClickListener implements android.view.View.OnClickListener {
    final MedWorkBenchFrag frag;

    CustomerStatClickListener(MedWorkBenchFrag workbenchfrag) {
        frag = workbenchfrag;
    }

    @Override
    public void onClick(View view) {
        frag.openTodayList(0, "\u5BA2\u6237\u603B\u6570"); // 客户总数
    }
}
