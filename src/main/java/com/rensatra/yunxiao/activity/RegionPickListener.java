/*
 * Handles a pick in the province dialog. It shows the name, records the region id in the shared
 * pendingTag and closes the dialog. It then refills cityAreas with every entry of provinces whose
 * parent_id equals that id, which is the list FirstListClickListener offers next.
 */
package com.rensatra.yunxiao.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.AreaData;

import java.util.ArrayList;

/**省份列表点击事件：记录所选省份，并找出其下属城市
 */
class RegionPickListener implements AdapterView.OnItemClickListener
{
    final ReportActivity activity;
    private final AlertDialog dialog;
    private final ArrayList regions;

    RegionPickListener(ReportActivity activity, ArrayList regions, AlertDialog
            dialog)
    {
        this.activity = activity;
        this.regions = regions;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
            long arg3)
    {
        activity.provinceText.setText(((AreaData) regions.get(arg2)).getRegion_name());
        activity.pendingTag = ((AreaData) regions.get(arg2)).getRegion_id();
        dialog.dismiss();
        activity.cityAreas.clear();
        for (AreaData data : activity.provinces)
        {
            // Entries without a parent_id are skipped, so they are never offered as cities of the
            // picked province.
            if (data.getParent_id() == null)
            {
                continue;
            }
            if (activity.pendingTag.equals(data.getParent_id()))
            {
                activity.cityAreas.add(data);
            }
        }
    }

}
