/*
 * Turns ProjectOverviewPager.projectList into item_project_detail rows, one per ProjectInfo, each
 * showing its image, name, day, week and month deal counts and three totals. The list is read from
 * the owner each time getCount or getView runs. Each of the row's eight views is written into a
 * field of the owner before it is filled. After a pass, the owner's fields therefore refer to the
 * last row bound, including the row that measureListHeight builds from position 0.
 */
package com.rensatra.yunxiao.fragment.developerfrag.projectdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.util.ImageDisplay;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.ProjectInfo;
import com.rensatra.yunxiao.util.ImageOptions;
import com.rensatra.yunxiao.util.ToastUtil;

public class ProjectListAdapter extends BaseAdapter {

	final ProjectOverviewPager owner;

	public ProjectListAdapter(ProjectOverviewPager owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// Needs projectList to be set; bindData attaches this adapter only once that list is
		// non-empty.
		return owner.projectList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.activity).inflate(R.layout.item_project_detail, parent, false);
		}
		owner.projectImage = (ImageView) ToastUtil.findView(convertView, R.id.project_img);
		owner.projectName = (TextView) ToastUtil.findView(convertView, R.id.project_name);
		owner.todayDealsView = (TextView) ToastUtil.findView(convertView, R.id.today_chengjiao);
		owner.weekDealsView = (TextView) ToastUtil.findView(convertView, R.id.week_chengjiao);
		owner.monthDealsView = (TextView) ToastUtil.findView(convertView, R.id.month_chengjiao);
		owner.tuokeView = (TextView) ToastUtil.findView(convertView, R.id.tuoke);
		owner.baobeiView = (TextView) ToastUtil.findView(convertView, R.id.baobei);
		owner.chengjiaoView = (TextView) ToastUtil.findView(convertView, R.id.chengjiao);

		// position must lie within projectList. Each count is joined to an empty string so that
		// setText receives a String.
		ProjectInfo projectInfo = owner.projectList.get(position);
		ImageDisplay.display(owner.projectImage, projectInfo.getProject_img(), ImageOptions.PROJECT_IMAGE_OPTIONS);
		owner.projectName.setText(projectInfo.getProject_name());
		owner.todayDealsView.setText(projectInfo.getDay_chengjiao() + "");
		owner.weekDealsView.setText(projectInfo.getWeek_chengjiao() + "");
		owner.monthDealsView.setText(projectInfo.getMonth_chengjiao() + "");
		owner.tuokeView.setText(projectInfo.getTuguang() + "");
		owner.baobeiView.setText(projectInfo.getYixiang() + "");
		owner.chengjiaoView.setText(projectInfo.getChengjiao() + "");
		return convertView;
	}
	
	





}
