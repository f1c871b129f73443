/*
 * Binds each entry of the activity's managerLists to a row of the project detail list. A row shows
 * the avatar, names, type, channel and status, time labels that depend on the status, and a report
 * button styled by is_show_report. The adapter keeps no data of its own: count and items are read
 * from the activity's list on every call. Each row's button gets a ReportButtonClickListener that
 * looks its item up again by position when clicked.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.util.ImageDisplay;
import com.rensatra.yunxiao.util.ImageOptions;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.MangerListData;
import com.rensatra.yunxiao.util.ToastUtil;

/**
 * 投放列表
 */
public class MangerListAdapter extends BaseAdapter {

    final DevProjectDetailItemActivity activity;
    /**
     * The view fields hold the views of whichever row is being bound. Each getView call overwrites
     * them, so they belong to no single row.
     */
    private TextView takeManagerNameView;
    private TextView firstQoLabelView;
    private TextView firstQoTimeView;
    private ImageView headImage;
    private TextView nickNameView;
    private TextView brokerNameView;
    private TextView redPacketTypeView;
    private TextView ditchView;
    private TextView timeView;
    private TextView timeLabelView;
    private TextView statusView;
    private TextView updateButton;
    private TextView textLabel;
    /**
     * The is_show_report value of the row bound most recently.
     */
    private int isShowReport;

    public MangerListAdapter(
            DevProjectDetailItemActivity mDevProjectDetailItemActivity) {
        this.activity = mDevProjectDetailItemActivity;
    }

    /**
     * Reads the activity's managerLists directly, so the adapter keeps no copy of the data.
     */
    public MangerListData getDataAt(int position) {
        return activity.managerLists.get(position);
    }

    @Override
    public int getCount() {
        return activity.managerLists.size();
    }

    @Override
    public Object getItem(int position) {
        return getDataAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and a reused convertView keeps the text and visibility of its earlier
        // item. That is why every branch below sets visibility explicitly.
        if (convertView == null) {
            convertView = View.inflate(activity,
                    R.layout.item_project_detail_listview, null);
        }

        // Views are looked up again on every bind because no holder is stored on the row.
        headImage = (ImageView) ToastUtil.findView(convertView, R.id.consumer_img);
        takeManagerNameView = (TextView) ToastUtil.findView(convertView, R.id.take_manager_name);
        nickNameView = (TextView) ToastUtil.findView(convertView, R.id.nick_name);
        brokerNameView = (TextView) ToastUtil.findView(convertView, R.id.broker_name);
        redPacketTypeView = (TextView) ToastUtil.findView(convertView, R.id.red_packet_type);
        ditchView = (TextView) ToastUtil.findView(convertView, R.id.ditch);
        timeView = (TextView) ToastUtil.findView(convertView, R.id.time);
        statusView = (TextView) ToastUtil.findView(convertView, R.id.status);
        textLabel = (TextView) ToastUtil.findView(convertView, R.id.textView);
        timeLabelView = (TextView) ToastUtil.findView(convertView, R.id.textView4);
        firstQoLabelView = (TextView) ToastUtil.findView(convertView, R.id.textView5);
        firstQoTimeView = (TextView) ToastUtil.findView(convertView, R.id.time1);
        updateButton = (TextView) ToastUtil.findView(convertView, R.id.update);
        // getCount is 0 when the list is empty. This guard only matters if the list is emptied
        // between counting and binding, and then the row is returned unbound.
        if (activity.managerLists.size() <= 0) {
        } else {
            MangerListData mangerListData = activity.managerLists.get(position);
            ImageDisplay.display(headImage, mangerListData.getHead_pic(),
                    ImageOptions.DEFAULT_OPTIONS);
            takeManagerNameView.setText(mangerListData.getTake_manager_name());
            // The consumer name is used whenever it is not null. Only null falls back to the
            // nickname; an empty string is shown as is.
            nickNameView.setText((null == mangerListData.getConsumer_name() ? mangerListData.getNickname() : mangerListData.getConsumer_name()));
            brokerNameView.setText(mangerListData.getManager_name());
            redPacketTypeView.setText(mangerListData.getAttr_value());
            ditchView.setText(mangerListData.getCompany_name());
            timeView.setText(mangerListData.getCreated_at());
            statusView.setText(mangerListData.getStatus());
            // Both first-judgement views start hidden and are shown again only for 已成交, so a
            // recycled row never keeps them by mistake.
            firstQoLabelView.setVisibility(View.GONE);
            firstQoTimeView.setVisibility(View.GONE);
            //经纪人为[暂无]时隐藏,否则显示
            if ("暂无".equals(mangerListData.getTake_manager_name())) {
                takeManagerNameView.setVisibility(View.GONE);
                textLabel.setVisibility(View.GONE);
            } else {
                takeManagerNameView.setVisibility(View.VISIBLE);
                textLabel.setVisibility(View.VISIBLE);
            }
            //设置时间名称 && 获取时间
            String status = mangerListData.getStatus();
            // 已成交 rows show two times: first_qo_time labelled 一判时间 and created_at labelled 二判时间.
            // 已报备 labels created_at as 一判时间. Any other status, null included, gets 浏览时间.
            if ("已拓客".equals(status)) {
                timeLabelView.setText("拓客时间:");
            } else if ("已报备".equals(status)) {
                timeLabelView.setText("一判时间:");
            } else if ("已成交".equals(status)) {
                firstQoLabelView.setText("一判时间:");
                firstQoLabelView.setVisibility(View.VISIBLE);
                firstQoTimeView.setVisibility(View.VISIBLE);
                firstQoTimeView.setText(mangerListData.getFirst_qo_time());
                timeLabelView.setText("二判时间:");
            } else {
                timeLabelView.setText("浏览时间:");
            }
            //报备按钮
            isShowReport = mangerListData.getIs_show_report();
            // 0 hides the button, 1 gives grey text on a dark background, and 2 gives the app
            // colour. Any other non-zero value shows the button with the colour and background the
            // recycled row already had.
            if (isShowReport == 0) {
                updateButton.setVisibility(View.GONE);
            } else {
                updateButton.setVisibility(View.VISIBLE);
                if (isShowReport == 1) {
                    updateButton.setTextColor(Color.parseColor("#CCCCCC"));
                    updateButton.setBackgroundResource(R.drawable.purchase_purpose_dark_selector);
                } else if (isShowReport == 2) {
                    updateButton.setTextColor(activity.getResources().getColor(R.color.app_color));
                    updateButton.setBackgroundResource(R.drawable.purchase_purpose_bg_selector);
                }
            }
            // A listener is attached even when the button is hidden. It stores only the position
            // and reads the item when clicked.
            updateButton.setOnClickListener(new ReportButtonClickListener(this,position));
        }
        return convertView;
    }
}
