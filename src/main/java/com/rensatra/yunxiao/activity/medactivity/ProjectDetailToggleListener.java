/*
 * Click handler for MedProjectDetailActivity with two outcomes. If the first child of contentFrame
 * is hidden, it hides every child, rebinds and shows the first one, reveals its list, scrolls to
 * the top, resets the title and refills the four summary counts from homeData. If the first child
 * is already visible, it finishes the activity.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.rensatra.yunxiao.R;

class ProjectDetailToggleListener implements OnClickListener{
	final MedProjectDetailActivity activity;
	
	ProjectDetailToggleListener(MedProjectDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		final View first = activity.contentFrame.getChildAt(0);
		
		if (first.getVisibility() != View.VISIBLE) {
			for (int i = 0; i < activity.contentFrame.getChildCount(); i++) {
				View view = activity.contentFrame.getChildAt(i);
				view.setVisibility(View.GONE);
			}
			// 显示第一个控件
			first.setVisibility(-1);
			
			activity.setDate(first);
			
			first.setVisibility(View.VISIBLE);
			
			ListView listView = (ListView) first.findViewById(R.id.listView);
			listView.setVisibility(View.VISIBLE);
			activity.scrollView.smoothScrollTo(0, 0);
			
			activity.setTitleText("按楼盘查看");

			// When homeData is null, the four counts keep their previous text.
			if (activity.homeData != null) {
				activity.spreadNumText.setText(activity.homeData.getTuguang()+"");
				activity.reportNumText.setText(activity.homeData.getYixiang()+"");
				activity.firstVisitNumText.setText(activity.homeData.getShoufang()+"");
				activity.dealNumText.setText(activity.homeData.getChengjiao()+"");
			}
		} else {
			activity.finish();
		}
	}

}
