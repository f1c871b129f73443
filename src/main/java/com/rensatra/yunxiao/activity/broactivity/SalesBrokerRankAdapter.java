/*
 * Feeds the sales ranking list: each row shows a broker's avatar, rank, parent name and the three
 * manager counts from one BrokerManagerData. The name search builds a new instance over its
 * filtered list.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.image.ImageOptions;
import com.support.common.util.ImageDisplay;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BrokerManagerData;
import com.rensatra.yunxiao.util.ToastUtil;

import java.util.ArrayList;

/**
 * 数据适配器
 */
class SalesBrokerRankAdapter extends BaseAdapter{
    /**
     * Held by reference, so changes to the caller's list show after notifyDataSetChanged.
     */
    private ArrayList<BrokerManagerData> items;
    final BroSalesBibleActivity activity;
    /**
     * These view fields are overwritten on each getView call and hold only the last bound row's
     * views.
     */
    private ImageView avatarView;
    private TextView rankView;
    private TextView parentNameView;
    private TextView tuozhanView;
    private TextView baobeiView;
    private TextView chengjiaoView;

    public SalesBrokerRankAdapter(BroSalesBibleActivity activity, ArrayList items){
        super();
        this.activity = activity;
        this.items=items;
    }

    @Override
    public int getCount() { return items.size(); }

    /**
     * getItem and getItemId return placeholders, so callers must read rows from the backing list
     * by position.
     */
    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return 0; }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        // Recycled row views are reused; only a null convertView is inflated.
        if(convertView == null){
            convertView = View.inflate(activity, R.layout.item_bro_salesbible, null);
        }

        avatarView = (ImageView) ToastUtil.findView(convertView, R.id.user_icon);
        rankView = (TextView) ToastUtil.findView(convertView, R.id.rank);
        parentNameView = (TextView) ToastUtil.findView(convertView, R.id.parent_name);
        tuozhanView = (TextView) ToastUtil.findView(convertView, R.id.manager_tuozhan);
        baobeiView = (TextView) ToastUtil.findView(convertView, R.id.manager_baobei);
        chengjiaoView = (TextView) ToastUtil.findView(convertView, R.id.manager_chengjiao);
        BrokerManagerData data = items.get(position);

        // A null entry leaves a recycled row showing the previous row's values.
        if (data != null) {
            ImageDisplay.display(avatarView, data.getParent_head_pic(), ImageOptions.defaultOptions);
            // Rank is position plus one, so row 0 shows 1; in a filtered list the numbering
            // restarts from 1 over the matches.
            rankView.setText("" + (position + 1));
            parentNameView.setText(data.getParent_name());
            tuozhanView.setText("" + data.getManager_tuozhan());
            baobeiView.setText("" + data.getManager_baobei());
            chengjiaoView.setText("" + data.getManager_chengjiao());
        }

        return convertView;
    }
}
