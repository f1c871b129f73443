/*
 * List adapter that renders the project detail activity's managerList, one row per entry. It reads
 * the list from the activity on every call, so it follows whatever that list currently holds.
 * getView reuses the row view and fills in names, channel, type, time and status. It then picks
 * the time captions by status, styles the report button by is_show_report and attaches a
 * report-click listener holding the row position.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.util.ImageDisplay;
import com.support.common.image.ImageOptions;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.MangerListData;
import com.support.common.util.ViewUtils;

public class ProjectDetailListAdapter extends BaseAdapter {

	/**
	 * Owning activity; its managerList is the data source for the count and for every row.
	 */
	final MedProjectDetailItemActivity activity;
	private ImageView headIcon;
	private TextView takeManagerNameText;
	private TextView nickNameText;
	private TextView brokerNameText;
	private TextView redPacketTypeText;
	private TextView ditchText;
	private TextView timeText;
	private TextView statusText;
	private TextView timeLabelText;
	private TextView reportButton;
	private TextView firstQoTimeText;
	private TextView secondTimeLabelText;
	private TextView takeManagerLabelText;

	public ProjectDetailListAdapter(MedProjectDetailItemActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Casts the raw list entry to MangerListData; position must be below managerList.size().
	 */
	public MangerListData getManagerItem(int position) {
		MangerListData data = (MangerListData) activity.managerList
				.get(position);
		return data;
	}

	@Override
	public int getCount() {

		return activity.managerList.size();
	}

	@Override
	public Object getItem(int position) {

		return getManagerItem(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		// Inflates only when no recycled row is offered; otherwise the old row is refilled.
		if (contentView == null) {
			contentView = View.inflate(this.activity,
					R.layout.item_project_detail_listview, null);
		}
		// Child views are looked up into instance fields, which therefore point at the views of
		// whichever row was bound last.
		headIcon = (ImageView) ViewUtils.getCachedView(contentView, R.id.consumer_img);
		takeManagerNameText = (TextView) ViewUtils.getCachedView(contentView,
				R.id.take_manager_name);
		takeManagerLabelText = (TextView) ViewUtils.getCachedView(contentView,
				R.id.textView);
		nickNameText = (TextView) ViewUtils.getCachedView(contentView, R.id.nick_name);
		brokerNameText = (TextView) ViewUtils.getCachedView(contentView, R.id.broker_name);
		redPacketTypeText = (TextView) ViewUtils
				.getCachedView(contentView, R.id.red_packet_type);
		ditchText = (TextView) ViewUtils.getCachedView(contentView, R.id.ditch);
		timeText = (TextView) ViewUtils.getCachedView(contentView, R.id.time);
		statusText = (TextView) ViewUtils.getCachedView(contentView, R.id.status);
		timeLabelText = (TextView) ViewUtils
				.getCachedView(contentView, R.id.textView4);
		secondTimeLabelText = (TextView) ViewUtils
				.getCachedView(contentView, R.id.textView5);
		firstQoTimeText = (TextView) ViewUtils
				.getCachedView(contentView, R.id.time1);
		reportButton = (TextView) ViewUtils.getCachedView(contentView, R.id.update);
		// With an empty list the row is returned unfilled.
		if (activity.managerList.size() > 0) {
			MangerListData item = (MangerListData) activity.managerList
					.get(position);

			ImageDisplay.display(headIcon, item.getHead_pic(),
					ImageOptions.defaultOptions);

			takeManagerNameText.setText(item.getTake_manager_name());

			// The consumer name wins whenever it is non-null, even if empty; otherwise the
			// nickname is shown.
			nickNameText
					.setText(item.getConsumer_name() != null ? item
							.getConsumer_name() : item.getNickname());

			brokerNameText.setText(item.getManager_name());

			redPacketTypeText.setText(item.getAttr_value());

			ditchText.setText(item.getCompany_name());

			timeText.setText(item.getCreated_at());

			statusText.setText(item.getStatus());
			// The second time line is hidden by default and shown again only for the 已成交 status,
			// so a recycled row does not carry it over.
			secondTimeLabelText.setVisibility(View.GONE);
			firstQoTimeText.setVisibility(View.GONE);
			// A take-manager name of 暂无 hides both the name and its label; any other value,
			// including null, shows them.
			if (("暂无").equals(item.getTake_manager_name())) {
				takeManagerNameText.setVisibility(View.GONE);
				takeManagerLabelText.setVisibility(View.GONE);
			}else {
				takeManagerNameText.setVisibility(View.VISIBLE);
				takeManagerLabelText.setVisibility(View.VISIBLE);
			}
			// The status picks the caption: 已拓客 gets 拓客时间, 已报备 gets 一判时间, 已成交 gets 二判时间 plus a
			// visible 一判时间 line, and anything else gets 浏览时间.
			if (("已拓客").equals(item.getStatus())) {
				timeLabelText.setText("拓客时间:");
			}else if (("已报备").equals(item.getStatus())) {
				timeLabelText.setText("一判时间:");
			}else if (("已成交").equals(item.getStatus())) {
				secondTimeLabelText.setText("一判时间:");
				secondTimeLabelText.setVisibility(View.VISIBLE);
				firstQoTimeText.setVisibility(View.VISIBLE);
				firstQoTimeText.setText(item.getFirst_qo_time());
				timeLabelText.setText("二判时间:");
			}else {
				timeLabelText.setText("浏览时间:");
			}

			// is_show_report: 0 hides the button, 1 shows it grey with the dark background, and 2
			// shows it in the app colour. Any other non-zero value shows it with whatever styling
			// the recycled row had.
			int is_show_report = item.getIs_show_report();

			if (0 == is_show_report) {
				reportButton.setVisibility(View.GONE);
			} else {
				reportButton.setVisibility(View.VISIBLE);
				if (1 == is_show_report) {
					reportButton.setTextColor(Color.parseColor("#CCCCCC"));
					reportButton.setBackgroundResource(R.drawable.purchase_purpose_dark_selector);
				} else if (2 == is_show_report) {
					reportButton.setTextColor(activity.getResources().getColor(
							R.color.app_color));
					reportButton.setBackgroundResource(R.drawable.purchase_purpose_bg_selector);
				}
			}
			// The listener is attached again on every bind, so it holds this row's position rather
			// than the position the recycled view last had.
			reportButton.setOnClickListener(new ManagerReportClickListener(this,position));
		}

		return contentView;
	}
}
