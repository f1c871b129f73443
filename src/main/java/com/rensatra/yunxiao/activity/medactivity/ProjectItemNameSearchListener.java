/*
 * Click handler that takes the trimmed name from searchEditText. If the name is non-empty, it
 * requests customer data filtered by that name within the current dateRange; an empty name shows a
 * toast instead.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.rensatra.yunxiao.util.ToastUtil;

class ProjectItemNameSearchListener implements OnClickListener{

	final MedProjectDetailItemActivity activity;
	
	ProjectItemNameSearchListener(MedProjectDetailItemActivity activity){
		this.activity = activity;
	}
	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		String name = activity.searchEditText.getText().toString().trim();
		if (TextUtils.isEmpty(name) || name == null || name == "") {
			ToastUtil.showToast("请输入搜索姓名");
		}else{
			activity.requestCustomerData(activity.type, 
					activity.coId, activity.dateRange[0], activity.dateRange[1],name);
		}
	}

}
