/*
 * Opens the activity's date dialog for the end-date field when tapped.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * 投放列表结束时间点击监听器
 */
class EndDateClickListener implements View.OnClickListener {
    final DevProjectDetailItemActivity activity;

    EndDateClickListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDateDialog(activity.endDateView);
    }

}
