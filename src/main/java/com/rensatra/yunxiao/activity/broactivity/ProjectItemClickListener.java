/*
 * Opens a detail screen for a tapped row of the project detail list, passing projectName and the
 * row's BrokerProjectDetailListItem as a Serializable under "detailListItem". Rows are read from
 * the activity's detailItems by position.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.BrokerProjectDetailListItem;

/**
 * item点击事件
 */
class ProjectItemClickListener implements AdapterView.OnItemClickListener {
    final BroProjectDetailItemActivity activity;

    ProjectItemClickListener(BroProjectDetailItemActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips positions past the end of detailItems and any tap on an empty list.
        if (activity.detailItems.size() > 0 && position < activity.detailItems.size()) {
            String targetUrl = ((BrokerProjectDetailListItem) activity.detailItems.get(position)).getUrl();
            BrokerProjectDetailListItem listItem = (BrokerProjectDetailListItem) activity.detailItems.get(position);
            // Rows with a null or empty URL open nothing, even though the URL itself is not passed
            // on.
            if (targetUrl != null && !TextUtils.isEmpty(targetUrl)) {
                // This type literal picks BroRedPacketsDetailActivity; every other type, including
                // null, goes to BroRedPacketsDetailAnotherActivity with the same extras.
                if ("新房红包".equals(listItem.getType())) {
                    Intent intent = new Intent(activity, BroRedPacketsDetailActivity.class);
                    intent.putExtra("projectName", activity.projectName);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detailListItem", listItem);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, BroRedPacketsDetailAnotherActivity.class);
                    intent.putExtra("projectName", activity.projectName);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detailListItem", listItem);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
