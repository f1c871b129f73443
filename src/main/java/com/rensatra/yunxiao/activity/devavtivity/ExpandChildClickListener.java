package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;
import android.widget.ListView;

import com.rensatra.yunxiao.R;

/**
 * 投放项目详情选中监听器
 */
class ExpandChildClickListener implements View.OnClickListener {

    final DevProjectDetailActivity activity;

    ExpandChildClickListener(DevProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The first child of panelContainer holds the list. If it is hidden, the click brings it
        // back as the current panel. If it is already showing, the click leaves the screen.
        View view = activity.panelContainer.getChildAt(0);
        if (view.getVisibility() != View.VISIBLE) {
            for (int i = 0; i < activity.panelContainer.getChildCount(); i++) {
                View tView = activity.panelContainer.getChildAt(i);
                tView.setVisibility(View.GONE);
            }
            view.setVisibility(-1);
            activity.setCurrentPanel(view);
            view.setVisibility(View.VISIBLE);
            ListView listView = (ListView) view.findViewById(R.id.listView);
            listView.setVisibility(View.VISIBLE);
            activity.scrollView.smoothScrollTo(0, 0);
            activity.showListData(activity.listData);

            if (activity.statistics != null) {

                activity.tuguangView.setText(activity.statistics.getTuguang() + "");
                activity.yixiangView.setText(activity.statistics.getYixiang() + "");
                activity.shoufangView.setText(activity.statistics.getShoufang() + "");
                activity.chengjiaoView.setText(activity.statistics.getChengjiao() + "");
            }
            // Time range and sort are reset to zero before the reload, so refreshData runs without
            // the earlier filters.
            activity.beginTime = 0L;
            activity.endTime = 0L;
            activity.sortType = 0;
            activity.refreshData();
        } else {
            // The list panel is already visible, so this click closes the activity.
            activity.finish();
        }
    }
}
