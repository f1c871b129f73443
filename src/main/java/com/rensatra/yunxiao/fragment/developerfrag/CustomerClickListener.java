/*
 * Click handler that asks the workbench fragment to open its list screen with type 0 and the
 * customer-total label.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.view.View;

/**
 * 点击客户总数
 */
class CustomerClickListener implements View.OnClickListener {
    final DevWorkBenchFrag frag;

    CustomerClickListener(DevWorkBenchFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.openTodayList(0, "客户总数");
    }
}
