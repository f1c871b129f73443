/*
 * Requests the next page of project detail rows when the load-more footer is tapped, but only
 * while the loaded response reports a last page beyond the current page number.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final BroProjectDetailItemActivity activity;

    NextPageClickListener(BroProjectDetailItemActivity broProjectDetailItemActivity) {
        this.activity = broProjectDetailItemActivity;
    }

    @Override
    public void onClick(View view) {
        // Each link of the response chain is null-checked before getLast_page is read; once page
        // reaches or passes the last page, the click does nothing.
        if (this.activity.detailInfo != null && this.activity.detailInfo.getData() != null && this.activity.detailInfo.getData().getData() != null && this.activity.page < this.activity.detailInfo.getData().getData().getLast_page()) {
            this.activity.loadMoreText.setVisibility(View.GONE);
            this.activity.footProgress.showNow();
            this.activity.loadingText.setVisibility(View.VISIBLE);
            // Only the request uses the next page number; the stored page is left as it is.
            long nextPage = this.activity.page + 1L;
            // loadMode 2 marks this request as a next-page load, as against the 1 that the status
            // filter sets when it restarts at page one.
            this.activity.loadMode = 2;
            BroProjectDetailItemActivity broProjectDetailItemActivity = this.activity;
            int type = this.activity.type;
            long projectId = this.activity.projectId;
            String startDate = this.activity.dateRange[0];
            String endDate = this.activity.dateRange[1];
            broProjectDetailItemActivity.loadProjectDetail(type, projectId, startDate, endDate, null, nextPage);
        }
    }
}
