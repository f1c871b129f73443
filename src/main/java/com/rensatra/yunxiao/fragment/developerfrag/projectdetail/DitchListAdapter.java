/*
 * Turns DitchOverviewPager.ditchList into item_project_detail rows, one per DitchInfo, each
 * showing its image, name, day, week and month deal counts and three totals. The adapter keeps no
 * data of its own: getCount and getView read the owner's list when they are called. getView also
 * stores the row's image, name and three deal-count views in the owner's fields, so those fields
 * end up pointing at whichever row was bound last.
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
import com.rensatra.yunxiao.bean.DitchInfo;
import com.rensatra.yunxiao.util.ImageOptions;
import com.rensatra.yunxiao.util.ToastUtil;

public class DitchListAdapter extends BaseAdapter {

	final DitchOverviewPager owner;

	public DitchListAdapter(DitchOverviewPager owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// Needs ditchList to be set; the owner attaches this adapter only after filling that list
		// with at least one entry.
		return owner.ditchList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private TextView tuokeView, baobeiView, chengjiaoView;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled as it is. A new row is inflated against parent without being
		// attached, so the list supplies its layout params.
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.activity).inflate(R.layout.item_project_detail, parent, false);
		}
		owner.projectImage = (ImageView) ToastUtil.findView(convertView, R.id.project_img);
		owner.projectName = (TextView) ToastUtil.findView(convertView, R.id.project_name);
		owner.todayDealsView = (TextView) ToastUtil.findView(convertView, R.id.today_chengjiao);
		owner.weekDealsView = (TextView) ToastUtil.findView(convertView, R.id.week_chengjiao);
		owner.monthDealsView = (TextView) ToastUtil.findView(convertView, R.id.month_chengjiao);
		tuokeView = (TextView) ToastUtil.findView(convertView, R.id.tuoke);
		baobeiView = (TextView) ToastUtil.findView(convertView, R.id.baobei);
		chengjiaoView = (TextView) ToastUtil.findView(convertView, R.id.chengjiao);

		DitchInfo ditchInfo = owner.ditchList.get(position);
		ImageDisplay.display(owner.projectImage, ditchInfo.getImg(), ImageOptions.PROJECT_IMAGE_OPTIONS);
		owner.projectName.setText(ditchInfo.getName());
		owner.todayDealsView.setText(ditchInfo.getDay_chengjiao() + "");
		owner.weekDealsView.setText(ditchInfo.getWeek_chengjiao() + "");
		owner.monthDealsView.setText(ditchInfo.getMonth_chengjiao() + "");
		tuokeView.setText(ditchInfo.getTuguang() + "");
		baobeiView.setText(ditchInfo.getYixiang() + "");
		chengjiaoView.setText(ditchInfo.getChengjiao() + "");
		return convertView;
	}

}
