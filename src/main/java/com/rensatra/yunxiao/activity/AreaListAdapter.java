/*
 * Shows each AreaData's region_name in the areaText view of the comm_item_area row layout, one
 * area per row; the list passed in goes straight to TemplateListAdapter.
 */
package com.rensatra.yunxiao.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.framework.base.TemplateListAdapter;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.AreaData;

import java.util.ArrayList;

/**
 * 区域选择弹窗的列表，每行显示一个区域名称
 */
public class AreaListAdapter extends TemplateListAdapter<AreaData> {

	public AreaListAdapter(Context context, ArrayList<AreaData> areas) {
		super(context, areas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.comm_item_area;
	}

	@Override
	public void bindView(View view, AreaData item, int position) {
		TextView areaText = findView(view, R.id.areaText);
		// A null region name leaves the row blank, since TextView shows null text as empty.
		areaText.setText(item.getRegion_name());
	}
}
