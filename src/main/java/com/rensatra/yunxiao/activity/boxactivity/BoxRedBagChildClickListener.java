/*
 * Opens the red-bag detail screen for a tapped child row, passing the child record's id and its
 * group's project name as extras.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.rensatra.yunxiao.bean.SendRedBagListData;
import com.rensatra.yunxiao.bean.SendRedBagSonData;

class BoxRedBagChildClickListener implements ExpandableListView.OnChildClickListener{
    final BoxRedBagActivity activity;

   BoxRedBagChildClickListener(BoxRedBagActivity activity){
        this.activity  = activity;
    }
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(activity, BoxRedBagDetailActivity.class);
        // The group position picks the project entry in the activity's redBagList and the child
        // position picks an item from that entry's son_list.
        intent.putExtra("project_bonus_history_id", ((SendRedBagSonData) ((SendRedBagListData) activity.redBagList.get(groupPosition)).getSon_list().get(childPosition)).getId());
        intent.putExtra("project_name", activity.redBagList.get(groupPosition).getProject_name());
        activity.startActivity(intent);
        // Returning false reports the click as not handled by this listener.
        return false;
    }
}
