/*
 * Opens the activity's date dialog for the start-date field when tapped.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

/**
 * 投放列表开始时间点击监听器
 */
class StartDateClickListener implements View.OnClickListener {
    final DevProjectDetailItemActivity activity;

    StartDateClickListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDateDialog(activity.startDateView);
    }

}
