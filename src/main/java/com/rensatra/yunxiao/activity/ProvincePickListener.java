/*
 * Handles a pick in the district dialog by showing the chosen name in areaText, recording its
 * region id in pendingTag and closing the dialog. Unlike the province and city pickers, it builds
 * no further list, so this is the last level of the area choice.
 */
package com.rensatra.yunxiao.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.rensatra.yunxiao.bean.AreaData;

import java.util.ArrayList;

/**区县列表点击事件
 */
class ProvincePickListener implements AdapterView.OnItemClickListener
{
    final ReportActivity activity;
    private final AlertDialog dialog;
    private final ArrayList regions;

    ProvincePickListener(ReportActivity activity, ArrayList regions, AlertDialog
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
        activity.areaText.setText(((AreaData) regions.get(arg2)).getRegion_name());
        activity.pendingTag = ((AreaData) regions.get(arg2)).getRegion_id();
        dialog.dismiss();
    }

}
