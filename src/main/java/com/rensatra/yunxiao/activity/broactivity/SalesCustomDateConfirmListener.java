/*
 * Confirm button of the custom date dialog on the sales ranking screen: checks both picked dates,
 * stores them as a full-day range in dateRange, closes the dialog and requests the ranking again.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rensatra.yunxiao.util.ToastUtil;

/**
 * 自定义日期弹窗-确定按钮
 */
class SalesCustomDateConfirmListener implements View.OnClickListener {
    final BroSalesBibleActivity activity;
    private final TextView startView;
    private final TextView endView;
    private final AlertDialog dialog;

    SalesCustomDateConfirmListener(BroSalesBibleActivity activity, TextView startView, TextView endView, AlertDialog dialog) { this.activity = activity; this.startView = startView; this.endView = endView; this.dialog = dialog; }

    @Override
    public void onClick(View v) {
        String start = startView.getText().toString().trim();
        String end = endView.getText().toString().trim();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || start == null || end == null) {
            ToastUtil.showToast("搜索时间请填写完整");
            return;
        }
        // For zero-padded yyyy-MM-dd text, as SalesDatePickedListener writes, string order equals
        // date order; equal dates pass as a single day.
        if (end.compareTo(start) < 0) {
            ToastUtil.showToast("结束时间必须大于开始时间!");
        } else {
            // Start gets 00:00:00 and end gets 23:59:59 so the whole end day falls inside the
            // range.
            activity.dateRange[0] = start + " 00:00:00";
            activity.dateRange[1] = end + " 23:59:59";
            dialog.cancel();
            activity.dateView.setText("自定义日期");
            activity.requestRank(activity.pickedStartDate, activity.pickedEndDate);
        }
    }
}
