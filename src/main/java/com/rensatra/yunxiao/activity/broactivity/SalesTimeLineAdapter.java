/*
 * Renders the red packet timeline: each entry of timeLogs becomes one line naming the customer,
 * the entry's created_at time and its status name, with the tail coloured. Rows read timeLogs and
 * redBagData straight from the activity.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.TimeLog;
import com.rensatra.yunxiao.util.ToastUtil;

/**
 * 时间线适配器
 */
class SalesTimeLineAdapter extends BaseAdapter {
    final BroRedPacketsDetailAnotherActivity activity;

    SalesTimeLineAdapter(BroRedPacketsDetailAnotherActivity activity) { super(); this.activity = activity; }

    @Override
    public int getCount() {
        return activity.timeLogs.size();
    }

    /**
     * Returns null, so callers must read entries from activity.timeLogs by position.
     */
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_time_line, null);
        }
        // Stored on the activity, so it refers to whichever row was bound last.
        activity.extraTextView = (TextView) ToastUtil.findView(convertView, R.id.content);
        TimeLog log = (TimeLog) activity.timeLogs.get(position);
        // The name falls back from consumer_name to real_name to nickname, ending as an empty
        // string if the last is null.
        String consumerName = activity.redBagData.getConsumer_name();
        if (consumerName == null || TextUtils.isEmpty(consumerName) || consumerName == "") {
            consumerName = activity.redBagData.getReal_name();
            if (consumerName == null || TextUtils.isEmpty(consumerName) || consumerName == "") {
                consumerName = activity.redBagData.getNickname();
                if (consumerName == null) {
                    consumerName = "";
                }
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(consumerName + " , " + "在 " + log.getCreated_at() + " " + log.getStatus_name());
        // The colour starts 24 characters past the end of the name and runs to the end; with a
        // 2-character name it starts at 26, and as the separator is 5 characters, the first 19
        // characters of created_at stay uncoloured. setSpan rejects a start beyond the text
        // length.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25A17")), consumerName.length() + 24, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.extraTextView.setText(builder);

        return convertView;
    }
}
