/*
 * Adapts the activity's redBagList to a two-level list: each SendRedBagListData entry is a group
 * row showing a logo and project name, and the entries of its son_list are child rows showing
 * title, money amounts and the validity period. Every method reads the live list from the activity
 * rather than a copy, so changes to that list appear the next time rows are bound. Row views are
 * reused when the list view passes one in and are inflated otherwise.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.support.common.util.ImageDisplay;
import com.support.common.image.ImageOptions;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.SendRedBagListData;
import com.rensatra.yunxiao.bean.SendRedBagSonData;
import com.rensatra.yunxiao.util.ToastUtil;

// 红包数据适配器
class BoxRedBagExpandAdapter extends BaseExpandableListAdapter{

    final BoxRedBagActivity activity;

    BoxRedBagExpandAdapter(BoxRedBagActivity activity){
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return activity.redBagList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return activity.redBagList.get(i).getSon_list().size();
    }

    @Override
    public Object getGroup(int i) {
        return activity.redBagList.get(i);
    }

    @Override
    public Object getChild(int i, int il) {
        return activity.redBagList.get(i).getSon_list().get(il);
    }

    /**
     * Ids are just positions and hasStableIds is false, so an id does not follow its item when the
     * list changes.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i2) {
        return i2;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        View itemView = view;
        if (itemView == null) {
            itemView = View.inflate(activity, R.layout.item_bro_sendredbag_parent, null);
        }
        // The looked-up views go into shared fields on the activity, so after each bind those
        // fields point at the row bound last.
        activity.itemIcon = ToastUtil.findView(itemView, R.id.userIcon);
        activity.itemTitleText = ToastUtil.findView(itemView, R.id.project_name);

        final SendRedBagListData data = activity.redBagList.get(i);
        ImageDisplay.display(activity.itemIcon, data.getProject_logo(), ImageOptions.headOptions);

        activity.itemTitleText.setText(data.getProject_name());
        return itemView;
    }

    @Override
    public View getChildView(int i, int i2, boolean b, View view, ViewGroup viewGroup) {
        View itemView = view;
        if (itemView == null) {
            // Child rows use their own layout, separate from the group layout.
            itemView = View.inflate(activity, R.layout.item_bro_sendredbag_child, null);
        }
        activity.itemInfoText = ToastUtil.findView(itemView, R.id.project_name);
        activity.itemStatusText = ToastUtil.findView(itemView, R.id.redbag);
        activity.itemExtraText = ToastUtil.findView(itemView, R.id.time);
        final SendRedBagSonData sonData = activity.redBagList.get(i).getSon_list().get(i2);
        // For a title "A" and house type "B" this shows "A•B红包".
        activity.itemInfoText.setText(sonData.getTitle() + "•" + sonData.getHouse_type() + "红包");
        activity.itemStatusText.setText("红包: ¥" + sonData.getBonus_money() + "  金包: ¥" + sonData.getGold_money());
        // Start and end times are shown as they come, joined by "～".
        activity.itemExtraText.setText("使用时限: " + sonData.getStart_time() +"～" + sonData.getEnd_time());
        return itemView;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }
}
