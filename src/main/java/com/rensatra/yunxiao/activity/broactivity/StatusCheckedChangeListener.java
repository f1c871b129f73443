/*
 * Applies the status filter chosen in a radio group on the project detail screen. It sets the
 * activity's type and isPast fields and shows the chosen label. It then closes the filter panel
 * and reloads the list from page one using the activity's date range.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;
import android.widget.RadioGroup;

import com.rensatra.yunxiao.R;

class StatusCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BroProjectDetailItemActivity activity;

    StatusCheckedChangeListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // An id outside the five cases changes no filter fields, but the panel still closes and
        // the list still reloads.
        switch (id) {
            case R.id.searchedByAllState:
                this.activity.type = 0;
                this.activity.isPast = 0;
                this.activity.allStateText.setText("全部状态");
                break;
            case R.id.searchedByExtending:
                this.activity.type = 1;
                this.activity.isPast = 0;
                this.activity.allStateText.setText("已拓客");
                break;
            case R.id.searchedByReport:
                this.activity.type = 2;
                this.activity.isPast = 0;
                this.activity.allStateText.setText("已报备(一判)");
                break;
            case R.id.searchedByDeal:
                this.activity.type = 3;
                this.activity.isPast = 0;
                this.activity.allStateText.setText("已成交(二判)");
                break;
            // This choice sets only isPast and keeps the type left by the previous selection, so
            // the request still carries that earlier type.
            case R.id.searchedByDisable:
                this.activity.isPast = 1;
                this.activity.allStateText.setText("已失效");
                break;
        }
        this.activity.stateLayout.setVisibility(View.GONE);
        // hasLoadedState2 is flipped here as it is by ToggleFirstFilterClickListener, and
        // setTabSelected then redraws the state tab from the new value.
        this.activity.hasLoadedState2 = !this.activity.hasLoadedState2;
        this.activity.setTabSelected(this.activity.stateLayout, this.activity.allStateText, this.activity.divider1, this.activity.hasLoadedState2);
        this.activity.progressBar.setVisibility(1);
        this.activity.page = 1;
        this.activity.loadMode = 1;
        BroProjectDetailItemActivity broProjectDetailItemActivity = this.activity;
        int type = this.activity.type;
        long projectId = this.activity.projectId;
        String startDate = this.activity.dateRange[0];
        String endDate = this.activity.dateRange[1];
        broProjectDetailItemActivity.loadProjectDetail(type, projectId, startDate, endDate, null, this.activity.page);
    }
}
