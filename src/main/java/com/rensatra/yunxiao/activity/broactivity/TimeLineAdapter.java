/*
 * Lists the red packet's time log entries, one row per TimeLog in the activity's timeLogs. Each
 * row reads as the consumer's name followed by the entry's creation time and comment. The name
 * comes from the activity's redBagData, so that field must be set before the list is drawn.
 * getItem returns null and every id is 0, so rows are reached only through getView.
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

class TimeLineAdapter extends BaseAdapter {
    final BroRedPacketsDetailActivity activity;

    TimeLineAdapter(BroRedPacketsDetailActivity broRedPacketsDetailActivity) {
        this.activity = broRedPacketsDetailActivity;
    }

    @Override
    public int getCount() {
        return this.activity.timeLogs.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_time_line, null);
        }
        // The found view is stored in the activity's extraTextView field, so after each bind that
        // field points at the last row drawn.
        this.activity.extraTextView = (TextView) ToastUtil.findView(view, R.id.content);
        TimeLog timeLog = (TimeLog) this.activity.timeLogs.get(i);
        String name = this.activity.redBagData.getConsumer_name();

        // Fall back to the real name, then the nickname, when no consumer name is set.
        if (name == null ? true : TextUtils.isEmpty(name) ? true : name == "") {
            name = this.activity.redBagData.getReal_name();
            if (name == null ? true : TextUtils.isEmpty(name) ? true : name == "") {
                name = this.activity.redBagData.getNickname();
            }
        }
        // String.valueOf turns a null nickname into the text null, so the row always starts with
        // some name; for a 3-character name the span starts at index 27.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new StringBuilder(String.valueOf(name)).append(" , ").append("在 ").append(timeLog.getCreated_at()).append(" ").append(timeLog.getComment()).toString());

        // Colour the text that follows the name and the timestamp.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25A17")), String.valueOf(name).length() + 24, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.activity.extraTextView.setText(spannableStringBuilder);
        return view;
    }


}
