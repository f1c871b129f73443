package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;
import android.widget.RadioGroup;

import com.rensatra.yunxiao.R;

/**
 * 投放列表状态选择监听器
 */
class StatusCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final DevProjectDetailItemActivity activity;

    StatusCheckedChangeListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // statusType codes are 0 for all, 1 for 已拓客, 2 for 已报备 and 3 for 已成交. They go to
        // loadListData unchanged.
        switch (checkedId) {
            case R.id.searchedByAllState:
                activity.statusType = 0;
                activity.statusTitleView.setText("全部状态");
                break;
            case R.id.searchedByExtending:
                activity.statusType = 1;
                activity.statusTitleView.setText("已拓客");
                break;

            case R.id.searchedByReport:
                activity.statusType = 2;
                activity.statusTitleView.setText("已报备");

                break;

            case R.id.searchedByDeal:
                activity.statusType = 3;
                activity.statusTitleView.setText("已成交");
                break;
            // An unknown id keeps the previous statusType but still closes the panel and reloads.
            default:
                break;
        }
        activity.statusPanel.setVisibility(View.GONE);
        // The flag is flipped rather than cleared, so the panel must have been open when a choice
        // was made.
        activity.isStatusPanelOpen = !activity.isStatusPanelOpen;
        activity.updateFilterPanel(activity.statusPanel, activity.statusTitleView,
                activity.statusArrow, activity.isStatusPanelOpen);
        activity.contentLayout.setVisibility(1);
        activity.loadListData(activity.statusType, activity.channelId,
                activity.dateRange[0], activity.dateRange[1], null);
    }
}
