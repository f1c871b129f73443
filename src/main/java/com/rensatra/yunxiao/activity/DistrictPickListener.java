/*
 * Handles a pick in the city dialog. It shows the chosen city, records that city's region id in
 * the activity's shared pendingTag and closes the dialog. It then rebuilds districtAreas, the list
 * that SecondListClickListener offers next.
 */
package com.rensatra.yunxiao.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.AreaData;

import java.util.ArrayList;

/**城市列表点击事件：记录所选城市，并找出其下属区县
 */
class DistrictPickListener implements AdapterView.OnItemClickListener
{
    final ReportActivity activity;
    private final AlertDialog dialog;
    private final ArrayList regions;

    DistrictPickListener(ReportActivity activity, ArrayList regions, AlertDialog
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
        activity.cityText.setText(((AreaData) regions.get(arg2)).getRegion_name());
        activity.pendingTag = ((AreaData) regions.get(arg2)).getRegion_id();
        dialog.dismiss();
        // Cleared first so districts of a previously picked city never linger. If no entry has
        // this city as its parent, the list stays empty and the district dialog will not open.
        activity.districtAreas.clear();
        for (AreaData data : activity.provinces)
        {
            if (data.getParent_id() == null)
            {
                continue;
            }
            if (activity.pendingTag.equals(data.getParent_id()))
            {
                activity.districtAreas.add(data);
            }
        }
    }

}
