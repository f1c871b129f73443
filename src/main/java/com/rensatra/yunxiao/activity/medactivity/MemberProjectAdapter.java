/*
 * Binds entries of MedMemberDetailActivity.projectList to rows of a project detail list. The
 * adapter holds no data of its own: getCount, getProject and getView all read the activity's list
 * at call time, so that list must be non-null whenever the list view asks. getView reuses or
 * inflates the row, fills the image, name, type, time and status, picks a time label from the
 * status text, and attaches a MemberProjectReportListener for that position.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.common.image.ImageOptions;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BrokerProjectSearchData;
import com.support.common.util.ViewUtils;

public class MemberProjectAdapter extends BaseAdapter {

	/***头像***/
	private ImageView consumerImage;
	/***接客经理名称***/
	private TextView takeManagerNameView;
	/***用户昵称***/
	private TextView nickNameView;
	/***渠道信息***/
	private TextView brokerNameView;
	/***红包类型***/
	private TextView redPacketTypeView;
	/***渠道***/
	private TextView ditchView;
	/***浏览时间***/
	private TextView timeView;
	/***状态***/
	private TextView statusView;
	/***拓客时间时间控件***/
	private TextView timeLabelView;
	/**一判显示***/
	private TextView labelTwoView;
	/**一判时间***/
	private TextView time1View;
	private TextView labelThreeView;
	private TextView labelFourView;
	/**更新控件**/
	private TextView updateView;
	final MedMemberDetailActivity activity;
	
		
	public MemberProjectAdapter(MedMemberDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Casts the raw element at position, so an element that is not a BrokerProjectSearchData
	 * throws ClassCastException.
	 */
	public BrokerProjectSearchData getProject(int position){
		return (BrokerProjectSearchData)activity.projectList.get(position);
	}
	
	@Override
	public int getCount() {
		return activity.projectList.size();
	}

	@Override
	public Object getItem(int position) {
		return getProject(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		if(view == null){
			view = View.inflate(activity, R.layout.item_project_detail_listview, null);
		}
		consumerImage = (ImageView)ViewUtils.getCachedView(view,R.id.consumer_img);
		takeManagerNameView = (TextView)ViewUtils.getCachedView(view,R.id.take_manager_name);
		nickNameView = (TextView)ViewUtils.getCachedView(view,R.id.nick_name);
		brokerNameView = (TextView)ViewUtils.getCachedView(view,R.id.broker_name);
		redPacketTypeView = (TextView)ViewUtils.getCachedView(view,R.id.red_packet_type);
		ditchView = (TextView)ViewUtils.getCachedView(view,R.id.ditch);
		timeView = (TextView)ViewUtils.getCachedView(view,R.id.time);
		statusView = (TextView)ViewUtils.getCachedView(view,R.id.status);
		timeLabelView = (TextView)ViewUtils.getCachedView(view,R.id.textView4);
		labelTwoView = (TextView)ViewUtils.getCachedView(view,R.id.textView5);
		time1View = (TextView)ViewUtils.getCachedView(view,R.id.time1);
		labelThreeView = (TextView)ViewUtils.getCachedView(view,R.id.textView1);
		labelFourView = (TextView)ViewUtils.getCachedView(view,R.id.textView);
		updateView = (TextView)ViewUtils.getCachedView(view, R.id.update);
		
		// Rows are filled only while the list has entries. Because getCount equals the list size,
		// this check only matters if the list empties between counting and binding.
		if (activity.projectList.size() > 0) {
			//有数据
			BrokerProjectSearchData project = (BrokerProjectSearchData) activity.projectList.get(position);
			//头像
			ImageLoader.getInstance().displayImage(project.getHead_pic(), consumerImage,ImageOptions.defaultOptions);
			//接客经理名称
			takeManagerNameView.setVisibility(View.GONE);
			//用户昵称
			nickNameView.setText(project.getConsumer_name() != null? project.getConsumer_name() : project.getNickname());
			//渠道信息
			brokerNameView.setVisibility(View.GONE);
			//红包类型
			redPacketTypeView.setText(project.getType());
			//浏览时间
			timeView.setText(project.getCreated_at());
			//状态
			statusView.setText(project.getStatus());
			// The secondary labels and the second time field are hidden at the start of every
			// bind, so a reused row never keeps them from an earlier item.
			labelThreeView.setVisibility(View.GONE);
			labelFourView.setVisibility(View.GONE);
			labelTwoView.setVisibility(View.GONE);
			time1View.setVisibility(View.GONE);
			// The time label depends on an exact match against the status string. A null status,
			// or any status other than the three listed, takes the last branch, because equals is
			// called on the literal rather than on the status.
			if ("已拓客".equals(project.getStatus())) {
				timeLabelView.setText("拓客时间:");
				
			} else if ("已报备".equals(project.getStatus())) {
				timeLabelView.setText("一判时间:");
				
			} else if ("已成交".equals(project.getStatus())) {
				// In this branch the second label gets its text but stays hidden, together with
				// its time field.
				labelTwoView.setText("一判时间:");
				labelTwoView.setVisibility(View.GONE);
				time1View.setVisibility(View.GONE);
				timeLabelView.setText("二判时间:");
			} else {
				timeLabelView.setText("浏览时间:");
			}
			//提交报备
			int isShowReport = project.getIs_show_report();
			// An is_show_report of 0 hides the report button. A value of 1 gives it grey text on
			// the dark selector, and 2 gives it the app colour on the normal selector. Any other
			// value makes it visible with the styling left over from the reused row. After the
			// listener is attached, the button is hidden again, so every row ends with it gone.
			if (isShowReport==0) {
				updateView.setVisibility(View.GONE);
			} else {
				updateView.setVisibility(View.VISIBLE);
				if (isShowReport==1) {
					updateView.setTextColor(Color.parseColor("#CCCCCC"));
					updateView.setBackgroundResource(R.drawable.purchase_purpose_dark_selector);
				} else if (isShowReport == 2) {
					updateView.setTextColor(activity.getResources().getColor(R.color.app_color));
					updateView.setBackgroundResource(R.drawable.purchase_purpose_bg_selector);
				}
			}
			// A new listener is created on each bind and keeps the position, so a tap resolves the
			// item through getProject at click time.
			updateView.setOnClickListener(new MemberProjectReportListener(this,position));
			//不显示提交报备按钮
			updateView.setVisibility(View.GONE);
		}
		return view;
	}

}
