/*
 * Opens a detail screen for a tapped row of managerLists. Rows without a URL do nothing. Rows
 * whose attr_value is 新房红包 open DevRedPacketsDetailActivity, and all other rows open
 * DevRedPacketsDetailAnotherActivity.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * 投放列表item监听器
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final DevProjectDetailItemActivity activity;

    ListItemClickListener(DevProjectDetailItemActivity activity) {
        this.activity = activity;
    }

    /**
     * position为ListView中的 选中项的位置
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // With an empty list there is no row to open, so the click is dropped.
        if (activity.managerLists.size() <= 0) {
        } else {

            // Positions past the end of managerLists are ignored.
            if (position < activity.managerLists.size()) {
                String url = activity.managerLists.get(position).getUrl();
                // The URL only decides whether the row opens at all; it is not passed to the next
                // screen.
                if (url == null || TextUtils.isEmpty(url)) {
                } else {

                    // Putting the constant first means a null attr_value does not throw; it goes
                    // to the second screen.
                    if ("新房红包".equals(activity.managerLists.get(position).getAttr_value())) {
                        Intent intent = new Intent(activity,
                                DevRedPacketsDetailActivity.class);
                        intent.putExtra("projectName", activity.projectName);
                        Bundle bundle = new Bundle();
                        // Both branches put the same extras under the same keys, projectName and
                        // mangerListData. Only the target class differs.
                        bundle.putSerializable("mangerListData",
                                activity.managerLists.get(position));
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity,
                                DevRedPacketsDetailAnotherActivity.class);
                        intent.putExtra("projectName", activity.projectName);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mangerListData",
                                activity.managerLists.get(position));
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }

                }
            }
        }
    }

}
