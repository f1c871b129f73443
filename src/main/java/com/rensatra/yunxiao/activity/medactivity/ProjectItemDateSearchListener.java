/*
 * Click handler that checks the start and end date fields of MedProjectDetailItemActivity. When
 * both are filled and in order, it stores them in dateRange as whole-day bounds and requests
 * customer data for that range with no name filter.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.rensatra.yunxiao.util.ToastUtil;

class ProjectItemDateSearchListener implements OnClickListener{
	
	final MedProjectDetailItemActivity activity;
	
	ProjectItemDateSearchListener(MedProjectDetailItemActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String startDate = activity.startDateText.getText().toString().trim();
		String endDate = activity.endDateText.getText().toString().trim();
		
		if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) || startDate==null || endDate==null){
			ToastUtil.showToast("搜索时间请填写完整");
		}else{
			// The dates are compared as plain strings, which orders yyyy-MM-dd text correctly.
			// Equal dates pass and give a single-day range.
			if(endDate.compareTo(startDate) < 0){
				ToastUtil.showToast("结束时间必须大于开始时间!");
			}else{
				activity.dateRange[0] = startDate+" 00:00:00";
				activity.dateRange[1] = endDate+" 23:59:59";
				activity.allDateText.setText("自定义日期");
				activity.allDateView.setVisibility(View.GONE);
				activity.requestCustomerData(activity.type,
						activity.coId, activity.dateRange[0], activity.dateRange[1],null);
			}
		}
	}

}
