/*
 * List adapter that turns the activity's timeLogs into timeline rows and keeps no data of its own.
 * The row count comes straight from the activity's list. getView builds each row's text from a
 * display name taken from the activity's redBagData, plus the log entry's created_at and note, and
 * colors a tail of that text.
 */
package com.rensatra.yunxiao.activity.medactivity;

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
import com.support.common.util.ViewUtils;

class AnotherRedPacketsTimelineAdapter extends BaseAdapter{
    
    final MedRedPacketsDetailAnotherActivity activity;

    AnotherRedPacketsTimelineAdapter(MedRedPacketsDetailAnotherActivity activity){
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return activity.timeLogs.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed; getView reads each row from timeLogs by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list passes one and inflates item_time_line only when it
        // does not.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_time_line, null);
        }
        // The row's content TextView is stored in the activity's hintText field and written
        // through that field below.
        activity.hintText = (TextView) ViewUtils.getCachedView(convertView, R.id.content);
        TimeLog item = activity.timeLogs.get(position);
        String nickName = activity.redBagData.getConsumer_name();
        // Name fallback order is consumer name, then real name if that is null or empty, then
        // nickname. The same name goes into every row.
        if (nickName == null || TextUtils.isEmpty(nickName)
                || nickName == "") {
            nickName = activity.redBagData.getReal_name();
            if (nickName == null || TextUtils.isEmpty(nickName)
                    || nickName == "") {
                nickName = activity.redBagData.getNickname();
            }
        }
        // A null nickname becomes empty so the concatenation and length() below never see null.
        if (nickName == null) {
            nickName = "";
        }

        String timeLine = nickName + " , " + "在 "
                + item.getCreated_at() + " " + item.getNote();
        // With a 3-character name the span starts at 3+24=27 and runs to the end, so the text must
        // be at least that long for setSpan to accept it.
        SpannableStringBuilder text = new SpannableStringBuilder(timeLine);
        // colors the text from a fixed offset past the name to the end
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#F25A17")), nickName.length()+24, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.hintText.setText(text);
        return convertView;
    }

}
