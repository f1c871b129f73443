/*
 * Feeds the activity's detailItems list to a list view, one row per BrokerProjectDetailListItem,
 * filling avatar, name, phone, type, times and status. Labels and colours are chosen from the
 * record's status text, its is_past flag and its is_show_report flag. The adapter holds no data of
 * its own and reads the activity's list on every call, so count and rows follow that list's
 * current contents. Each row's report button gets a ReportClickListener bound to the row position,
 * which reads the record back through getListItem.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.util.ImageDisplay;
import com.support.common.image.ImageOptions;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BrokerProjectDetailListItem;
import com.rensatra.yunxiao.util.ToastUtil;

public class ProjectDetailAdapter extends BaseAdapter {
    final BroProjectDetailItemActivity activity;

    public ProjectDetailAdapter(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    /**
     * Casts the raw list element; position must lie within detailItems.
     */
    public BrokerProjectDetailListItem getListItem(int position) {
        return (BrokerProjectDetailListItem) this.activity.detailItems.get(position);
    }

    @Override
    public int getCount() {
        return this.activity.detailItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView avatarImage;

        TextView nickNameView;

        TextView phoneView;

        TextView projectTypeView;

        TextView timeView;

        TextView statusView;

        TextView firstJudgeView;

        TextView secondTimeView;

        TextView timeLabelView;

        TextView pastLabel;

        TextView pastTimeView;

        ImageView pastImage;
        TextView reportButton;
        // Rows are recycled, and a reused view keeps what it showed before; that is why the
        // first-judge and second time views are hidden before the status check and each branch
        // sets the time label.
        if (convertView == null) {
            convertView = View.inflate(this.activity, R.layout.item_bro_project_detai, null);
        }
        // Views are looked up on every call rather than cached in a holder.
        avatarImage = (ImageView) ToastUtil.findView(convertView, R.id.consumer_img);
        nickNameView = (TextView) ToastUtil.findView(convertView, R.id.nick_name);
        phoneView = (TextView) ToastUtil.findView(convertView, R.id.phone_number);
        projectTypeView = (TextView) ToastUtil.findView(convertView, R.id.project_type);
        timeView = (TextView) ToastUtil.findView(convertView, R.id.time);
        statusView = (TextView) ToastUtil.findView(convertView, R.id.status);
        firstJudgeView = (TextView) ToastUtil.findView(convertView, R.id.baobei);
        secondTimeView = (TextView) ToastUtil.findView(convertView, R.id.time2);
        timeLabelView = (TextView) ToastUtil.findView(convertView, R.id.textView4);
        pastLabel = (TextView) ToastUtil.findView(convertView, R.id.textView5);
        pastTimeView = (TextView) ToastUtil.findView(convertView, R.id.pastTime);
        pastImage = (ImageView) ToastUtil.findView(convertView, R.id.imagePast);
        reportButton = (TextView) ToastUtil.findView(convertView, R.id.update);
        if (this.activity.detailItems.size() > 0) {
            BrokerProjectDetailListItem listItem = (BrokerProjectDetailListItem) this.activity.detailItems.get(position);
            // A null element leaves the recycled row's earlier contents in place.
            if (listItem != null) {
                ImageDisplay.display(avatarImage, listItem.getHead_pic(), ImageOptions.defaultOptions);
                // Falls back to nickname only when consumer_name is null; an empty consumer name
                // is still shown.
                nickNameView.setText(listItem.getConsumer_name() != null ? listItem.getConsumer_name() : listItem.getNickname());
                phoneView.setText(listItem.getMobile());
                projectTypeView.setText(listItem.getType());
                timeView.setText(listItem.getUpdated_at());
                statusView.setText(listItem.getStatus());
                firstJudgeView.setVisibility(View.GONE);
                secondTimeView.setVisibility(View.GONE);
                // The status text picks the label beside the main time from four branches; only
                // the third status also shows the second time row, using created_at, or updated_at
                // when created_at is null.
                if ("已拓客".equals(listItem.getStatus())) {
                    timeLabelView.setText("拓客时间:");
                } else if ("已报备".equals(listItem.getStatus())) {
                    timeLabelView.setText("一判时间:");
                } else if ("已成交".equals(listItem.getStatus())) {
                    firstJudgeView.setText("一判时间:");
                    firstJudgeView.setVisibility(View.VISIBLE);
                    secondTimeView.setVisibility(View.VISIBLE);
                    secondTimeView.setText(listItem.getCreated_at() == null ? listItem.getUpdated_at() : listItem.getCreated_at());
                    timeLabelView.setText("二判时间:");
                } else {
                    timeLabelView.setText("浏览时间:");
                }
                // is_past 0 hides the expiry label, time and image and colours the status orange;
                // any other value shows end_time with them and colours the status grey.
                if (listItem.getIs_past() == 0) {
                    pastLabel.setVisibility(View.GONE);
                    pastTimeView.setText("");
                    pastImage.setVisibility(View.GONE);
                    statusView.setBackgroundColor(Color.parseColor("#F5970F"));
                } else {
                    pastLabel.setVisibility(View.VISIBLE);
                    pastTimeView.setText(listItem.getEnd_time());
                    pastImage.setVisibility(View.VISIBLE);
                    statusView.setBackgroundColor(Color.parseColor("#CCCCCC"));
                }
                // 0 hides the button; 1 shows it dimmed with the dark selector and 2 shows it in
                // the app colour; any other nonzero value shows it without changing its colours.
                int is_show_report = listItem.getIs_show_report();
                if (is_show_report == 0) {
                    reportButton.setVisibility(View.GONE);
                } else {
                    reportButton.setVisibility(View.VISIBLE);
                    if (is_show_report == 1) {
                        reportButton.setTextColor(Color.parseColor("#DDDDDD"));
                        reportButton.setBackgroundResource(R.drawable.purchase_purpose_dark_selector);
                    } else if (is_show_report == 2) {
                        reportButton.setTextColor(this.activity.getResources().getColor(R.color.app_color));
                        reportButton.setBackgroundResource(R.drawable.purchase_purpose_bg_selector);
                    }
                }
                // A new listener is attached on every bind, so even a reused view's button opens
                // the record at this row's position.
                reportButton.setOnClickListener(new ReportClickListener(this, position));
            }
        }
        return convertView;
    }

}
