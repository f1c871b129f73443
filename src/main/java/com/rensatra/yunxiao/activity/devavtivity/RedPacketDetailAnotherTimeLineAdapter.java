/*
 * Binds each TimeLog row of the activity's timeline as one sentence: the record holder's display
 * name, the log's creation time and its note, with the end of the text colored. The name comes
 * from the activity's redBagData, so every row shows the same name, and showData must set that
 * field before creating this adapter. Each bind also stores the row's text view in the activity's
 * contentView4, so that field ends up pointing at the last row bound.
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

class RedPacketDetailAnotherTimeLineAdapter<T> extends TemplateListAdapter<TimeLog>
{
    final DevRedPacketsDetailAnotherActivity activity;
    
    public RedPacketDetailAnotherTimeLineAdapter(DevRedPacketsDetailAnotherActivity DevRedPacketsDetailAnotherActivity, Context context, ArrayList<TimeLog> data)
    {
        super(context, data);
        activity = DevRedPacketsDetailAnotherActivity;
    }
    
    @Override
    public int getLayoutId()
    {
        // Every row uses the same item layout, which has a content text view.
        return R.layout.item_time_line;
    }
    
    @Override
    public void bindView(View view, TimeLog bean, int position)
    {
        activity.contentView4 = (TextView)findView(view, R.id.content);
        // Same fallback as on the screen: consumer name, then real name, then nickname.
        String userName = activity.redBagData.getConsumer_name();
        if (userName == null || TextUtils.isEmpty(userName) || userName == "")
        {
            userName = activity.redBagData.getReal_name();
            if (userName == null || TextUtils.isEmpty(userName) || userName == "")
            {
                userName = activity.redBagData.getNickname();
            }
        }
        // An empty string stands in for a missing name, so the text shows no name, and
        // userName.length() below can be read for the span offset.
        if (userName == null)
        {
            userName = "";
        }
        // The text before created_at is userName plus five characters (" , " and "在 "). A
        // 2-character name puts created_at at index 7, so offset 26 lies 19 characters into
        // created_at; with a 19-character created_at, the color starts at the space before the
        // note.
        SpannableStringBuilder style = new SpannableStringBuilder(userName+ " , " + "在 " + bean.getCreated_at() +" "+ bean.getNote());
        // Colors from userName.length() + 24 to the end.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#F25A17")),
                userName.length() + 24,
                style.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.contentView4.setText(style);
    }
    
}
