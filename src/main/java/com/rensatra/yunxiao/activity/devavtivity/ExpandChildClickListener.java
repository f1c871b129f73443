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
        // The first child of pageContainer holds the list. If it is hidden, the click brings it
        // back as the current panel. If it is already showing, the click leaves the screen.
        View view = activity.pageContainer.getChildAt(0);
        if (view.getVisibility() != View.VISIBLE) {
            for (int i = 0; i < activity.pageContainer.getChildCount(); i++) {
                View tView = activity.pageContainer.getChildAt(i);
                tView.setVisibility(View.GONE);
            }
            view.setVisibility(-1);
            activity.revealView(view);
            view.setVisibility(View.VISIBLE);
            ListView listView = (ListView) view.findViewById(R.id.listView);
            listView.setVisibility(View.VISIBLE);
            activity.scrollView.smoothScrollTo(0, 0);
            activity.setTitleText(activity.titleText);

            if (activity.homeData != null) {

                activity.spreadNums.setText(activity.homeData.getTuguang() + "");
                activity.reportNums.setText(activity.homeData.getYixiang() + "");
                activity.firstVisitNums.setText(activity.homeData.getShoufang() + "");
                activity.dealNums.setText(activity.homeData.getChengjiao() + "");
            }
            // The project and channel selection and the sort are reset to zero before the reload, so
            // bindViews runs without the earlier filters.
            activity.projectId = 0L;
            activity.coId = 0L;
            activity.pageIndex = 0;
            activity.bindViews();
        } else {
            // The list panel is already visible, so this click closes the activity.
            activity.finish();
        }
    }
}
