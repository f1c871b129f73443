/*
 * Click handler that closes BoxRedBagDetailActivity by finishing it; nothing is saved or cleared
 * here.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BoxRedBagDetailActivity activity;

    FinishClickListener(final BoxRedBagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
