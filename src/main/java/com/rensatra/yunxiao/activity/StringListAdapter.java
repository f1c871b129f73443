/*
 * Lists plain option strings in the same comm_item_area row layout that AreaListAdapter uses, one
 * string per areaText view.
 */
package com.rensatra.yunxiao.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.framework.base.TemplateListAdapter;
import com.rensatra.yunxiao.R;

import java.util.Arrays;

/**
 * 选项弹窗的列表，每行显示一个选项文字
 */
public class StringListAdapter extends TemplateListAdapter<String> {

	public StringListAdapter(Context context, String[] options) {
		// Arrays.asList gives a fixed-size list backed by the options array, so the list cannot
		// grow or shrink, and writes to the array show in it.
		super(context, Arrays.asList(options));
	}

	@Override
	public int getLayoutId() {
		return R.layout.comm_item_area;
	}

	@Override
	public void bindView(View view, String item, int position) {
		TextView areaText = findView(view, R.id.areaText);
		areaText.setText(item);
	}
}
