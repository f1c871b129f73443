/*
 * Applies a status choice from the status radio group. It sets the activity's type code and the
 * status label, closes the status panel and shows the progress bar. It then reloads with the
 * current channel and date filters.
 */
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
        // type codes are 0 for all, 1 for 已拓客, 2 for 已报备 and 3 for 已成交. They go to
        // requestFilteredData unchanged.
        switch (checkedId) {
            case R.id.searchedByAllState:
                // type keeps its value after the reload, so later channel, date, name and pull
                // reloads send the same status.
                activity.type = 0;
                activity.stateLabel.setText("全部状态");
                break;
            case R.id.searchedByExtending:
                activity.type = 1;
                activity.stateLabel.setText("已拓客");
                break;

            case R.id.searchedByReport:
                activity.type = 2;
                activity.stateLabel.setText("已报备");

                break;

            case R.id.searchedByDeal:
                activity.type = 3;
                activity.stateLabel.setText("已成交");
                break;
            // An unknown id keeps the previous type but still closes the panel and reloads.
            default:
                break;
        }
        // The container is hidden here first; then the flag is flipped and showOrHideFilter
        // redraws the panel from it.
        activity.stateContainer.setVisibility(View.GONE);
        // Flipping the flag leaves it false only if the panel was marked open when the choice was
        // made.
        activity.stateFilterOn = !activity.stateFilterOn;
        activity.showOrHideFilter(activity.stateContainer, activity.stateLabel,
                activity.firstView, activity.stateFilterOn);
        activity.progressBar.setVisibility(1);
        activity.requestFilteredData(activity.type, activity.coId,
                activity.dateRange[0], activity.dateRange[1], null);
    }
}
