/*
 * List adapter for ProjectDetailPager that reads the pager's projects list and activity and fills
 * one row per project with its image, name, deal counts and funnel counts. Rows are reused through
 * the convertView argument, and each bound row's views are stored in the pager's fields before
 * being filled.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.ProjectInfo;
import com.rensatra.yunxiao.util.ImageOptions;
import com.support.common.util.ViewUtils;

public class ProjectListAdapter extends BaseAdapter {
	final ProjectDetailPager pager;

	public ProjectListAdapter(ProjectDetailPager projectdetailpager) {
		pager = projectdetailpager;
	}

	@Override
	public int getCount() {
		// Reads projects at call time; the pager attaches this adapter only once that list is
		// non-empty, and never sets it back to null.
		return pager.projects.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int id) {
		return 0L;
	}

	@Override
	public View getView(int pos, View view, ViewGroup viewgroup) {
		// A recycled row is reused as is; only a new one is inflated, with the parent given for
		// layout but not attached.
		if (view == null)
			view = LayoutInflater.from(pager.activity).inflate(
					R.layout.item_project_detail, viewgroup, false);
		pager.projectImage = (ImageView) ViewUtils.getCachedView(view, R.id.project_img);
		pager.projectName = (TextView) ViewUtils.getCachedView(view, R.id.project_name);
		pager.todayDealView = (TextView) ViewUtils.getCachedView(view, R.id.today_chengjiao);
		pager.weekDealView = (TextView) ViewUtils.getCachedView(view, R.id.week_chengjiao);
		pager.monthDealView = (TextView) ViewUtils.getCachedView(view, R.id.month_chengjiao);
		pager.tuokeView = (TextView) ViewUtils.getCachedView(view, R.id.tuoke);
		pager.baobeiView = (TextView) ViewUtils.getCachedView(view, R.id.baobei);
		pager.chengjiaoView = (TextView) ViewUtils.getCachedView(view, R.id.chengjiao);        
		ProjectInfo item = (ProjectInfo) pager.projects.get(pos);
		ImageLoader.getInstance().displayImage(item.getProject_img(), pager.projectImage,
				ImageOptions.PROJECT_IMAGE_OPTIONS);
		pager.projectName.setText(item.getProject_name());
		// Each count becomes text by concatenation, e.g. 7 shows as "7".
		pager.todayDealView.setText(item.getDay_chengjiao() + "");
		pager.weekDealView.setText(item.getWeek_chengjiao() + "");
		pager.monthDealView.setText(item.getMonth_chengjiao() + "");
		pager.tuokeView.setText(item.getTuguang() + "");
		pager.baobeiView.setText(item.getYixiang() + "");
		pager.chengjiaoView.setText(item.getChengjiao() + "");
		return view;
	}
}
