/*
 * Applies a custom date range from the start and end fields. If both are filled and in order, it
 * stores them as whole-day bounds in dateRange and relabels the date filter. It then closes the
 * panel and reloads the list.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.text.TextUtils;
import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

/**
 * 投放列表日期确定监听器
 */
class SearchDateConfirmListener implements View.OnClickListener {
    final DevProjectDetailItemActivity activity;

    SearchDateConfirmListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String startDate = activity.startDateView.getText().toString().trim();
        String endDate = activity.endDateView.getText().toString().trim();
        // Both texts are trimmed, so blank fields count as empty.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)
                || startDate == null || endDate == null) {
            ToastUtil.showToast("搜索时间请填写完整");
        } else {
            // The dates are compared as yyyy-MM-dd strings, which sort in calendar order. Equal
            // dates pass, so a single day can be searched.
            if (endDate.compareTo(startDate) < 0) {
                ToastUtil.showToast("结束时间必须大于开始时间!");
            } else {
                // Appending 00:00:00 to the start and 23:59:59 to the end makes the range cover
                // both days in full.
                activity.dateRange[0] = startDate + " 00:00:00";
                activity.dateRange[1] = endDate + " 23:59:59";
                activity.dateLabel.setText("自定义日期");
                activity.dateContainer.setVisibility(View.GONE);
                // The flag is flipped, not cleared, so the panel closes only if it was marked
                // open.
                activity.dateFilterOn = !activity.dateFilterOn;
                activity.showOrHideFilter(activity.dateContainer, activity.dateLabel,
                        activity.thirdView, activity.dateFilterOn);
                activity.requestFilteredData(activity.type, activity.coId,
                        activity.dateRange[0], activity.dateRange[1], null);
            }
        }
    }

}
