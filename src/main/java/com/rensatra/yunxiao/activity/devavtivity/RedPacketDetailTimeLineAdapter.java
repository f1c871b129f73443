/*
 * Binds each TimeLog row of the red-packet timeline as one sentence: the display name from the
 * activity's redBagData, the log's creation time and its comment, with the tail colored. Since the
 * name is read from the activity, showData has to set redBagData before attaching this adapter,
 * and all rows share the same name. Each bind also writes the row's text view into the activity's
 * contentView3, which is therefore left holding the last row bound.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.support.framework.base.TemplateListAdapter;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.TimeLog;

import java.util.ArrayList;

class RedPacketDetailTimeLineAdapter<T> extends TemplateListAdapter<TimeLog>
{
    final DevRedPacketsDetailActivity activity;
    
    public RedPacketDetailTimeLineAdapter(DevRedPacketsDetailActivity DevRedPacketsDetailActivity, Context context, ArrayList<TimeLog> data)
    {
        super(context, data);
        activity = DevRedPacketsDetailActivity;
    }
    
    @Override
    public int getLayoutId()
    {
        // Every row uses the same item layout, which contains a content text view.
        return R.layout.item_time_line;
    }
    
    @Override
    public void bindView(View view, TimeLog bean, int position)
    {
        activity.contentView3 = (TextView)findView(view, R.id.content);
        // The name falls back from consumer name to real name to nickname when the previous one is
        // null or empty.
        String userName = activity.redBagData.getConsumer_name();
        if (userName == null || TextUtils.isEmpty(userName) || userName == "")
        {
            userName = activity.redBagData.getReal_name();
            if (userName == null || TextUtils.isEmpty(userName) || userName == "")
            {
                userName = activity.redBagData.getNickname();
            }
        }
        // A missing name becomes empty, so no name appears in the text and userName.length() below
        // can be read.
        if (userName == null)
        {
            userName = "";
        }
        // The prefix before created_at is userName plus five characters. With a 3-character name,
        // created_at begins at index 8 and the color begins at 27; that is the space before the
        // comment when created_at is 19 characters long.
        SpannableStringBuilder style = new SpannableStringBuilder(userName+ " , " + "在 " + bean.getCreated_at() +" "+ bean.getComment());
        // Colors from userName.length() + 24 to the end.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#F25A17")),
                userName.length() + 24,
                style.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.contentView3.setText(style);
    }
    
}
