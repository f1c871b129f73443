/*
 * Validates the two custom date texts on the project detail screen, stores them as a full-day
 * range in dateRange and restarts the detail list from page 1.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.text.TextUtils;
import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

/**
 * 确定自定义日期
 */
class ProjectCustomDateConfirmListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    ProjectCustomDateConfirmListener(BroProjectDetailItemActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        String start = activity.startDateText.getText().toString().trim();
        String end = activity.endDateText.getText().toString().trim();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || start == null || end == null) {
            ToastUtil.showToast("搜索时间请填写完整");
            return;
        }
        // compareTo is plain string order, so it matches date order only for equal-width
        // zero-padded dates; equal start and end pass and give one whole day.
        if (end.compareTo(start) < 0) {
            ToastUtil.showToast("结束时间必须大于开始时间!");
        } else {
            // Start gets 00:00:00 and end gets 23:59:59 so the whole end day is included.
            activity.dateRange[0] = start + " 00:00:00";
            activity.dateRange[1] = end + " 23:59:59";
            activity.progressBar.setVisibility(1);
            activity.allDateText.setText("自定义日期");
            activity.dateLayout.setVisibility(View.GONE);
            activity.page = 1;
            activity.loadMode = 1;
            activity.loadProjectDetail(activity.type, activity.projectId, activity.dateRange[0], activity.dateRange[1], null, activity.page);
        }
    }
}
