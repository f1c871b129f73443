/*
 * Confirm handler for the custom date range dialog. It reads the start and end text views, checks
 * that both are filled and in order, then writes a whole-day range into the activity's dateRange.
 * After that it closes the dialog, labels the date filter and reloads the ranking with the current
 * keyword.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rensatra.yunxiao.util.ToastUtil;

class SalesBibleCustomRangeConfirmListener implements View.OnClickListener{
    
    final MedSalesBibleActivity activity;
    
    private final TextView startView;
    
    private final TextView endView;
    
    private final AlertDialog dialog;
    
    SalesBibleCustomRangeConfirmListener(MedSalesBibleActivity activity,TextView start,TextView end,AlertDialog dialog){
        this.activity=activity;
        this.startView=start;
        this.endView=end;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        String sunTime = startView.getText().toString().trim();
        String monTime = endView.getText().toString().trim();
        if (!TextUtils.isEmpty(sunTime) && !TextUtils.isEmpty(monTime)
                && sunTime != null && monTime != null) {
            // This is a plain string comparison; when both hold yyyy-MM-dd text, as
            // SalesBibleDatePickedListener writes, it follows date order. An equal start and end
            // passes and covers that one day from 00:00:00 to 23:59:59.
            if (monTime.compareTo(sunTime) < 0) {
                ToastUtil.showToast("结束时间必须大于开始时间!");
                return;
            } else {
                activity.dateRange[0] = sunTime + " 00:00:00";
                activity.dateRange[1] = monTime + " 23:59:59";
                dialog.cancel();
                activity.dateText.setText("自定义日期");
                activity.requestRank(activity.keyword);
            }
        } else {
            ToastUtil.showToast("搜索时间请填写完整");
        }
    }

}
