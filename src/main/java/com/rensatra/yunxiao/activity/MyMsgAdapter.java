/*
 * Builds each row of the message list straight from the message activity's msgList, which also
 * sets the row count.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.MyMsgDataListItem;
import com.rensatra.yunxiao.util.ToastUtil;

/**
 * 消息列表适配器
 */
class MyMsgAdapter extends BaseAdapter
{
    final MyMsgActivity activity;

    MyMsgAdapter(MyMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return activity.msgList.size();
    }

    /**
     * No item object or id is exposed; getView reads msgList by position instead.
     */
    @Override
    public Object getItem(int arg0)
    {
        return null;
    }

    @Override
    public long getItemId(int arg0)
    {
        return 0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2)
    {
        // A row passed back by the list is reused; a new layout is inflated only when there is
        // none.
        if (convertView == null)
            convertView = View.inflate(activity, R.layout.item_mymsg, null);
        // Looks up the row's text views and stores them in the activity's fields, so those fields
        // always point at the most recently bound row.
        activity.titleText = ToastUtil.get(convertView, R.id.timeText);
        activity.dateText = ToastUtil.get(convertView, R.id.typeText);
        activity.contentText = ToastUtil.get(convertView, R.id.dateText);
        activity.senderText = ToastUtil.get(convertView, R.id.msgText);
        activity.timeText = ToastUtil.get(convertView, R.id.msgSource);
        activity.statusText = ToastUtil.get(convertView, R.id.sendTime);
        MyMsgDataListItem item = activity.msgList.get(arg0);
        if (item != null)
        {
            // Each "===" in the message text becomes a line break.
            String content = item.getMsg().replaceAll("===", "\n");
            // Keeps characters 5 to 10 of created_at, six in all. A created_at shorter than 11
            // characters throws StringIndexOutOfBoundsException.
            String date = item.getCreated_at().substring(5, 11);
            activity.titleText.setText(item.getCreated_at());//配置时间
            activity.dateText.setText(item.getTitle());//配置标题
            activity.contentText.setText(date);//日期
            activity.senderText.setText(content);//内容
            // The type "system" is shown as "系统"; any other type is shown as it is.
            if ("system".equals(item.getType()))
                activity.timeText.setText("系统");
            else
                activity.timeText.setText(item.getType());
            activity.statusText.setText(item.getCreated_at());
        }
        return convertView;
    }

}
