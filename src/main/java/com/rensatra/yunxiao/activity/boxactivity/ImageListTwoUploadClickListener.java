/*
 * Click listener that opens the area dialog in mode 2 with the activity's districtList. Nothing
 * happens while districtList is null or has no entries.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxReportUpdateActivity

class ImageListTwoUploadClickListener
    implements android.view.View.OnClickListener
{

    ImageListTwoUploadClickListener(BoxReportUpdateActivity activity)
    {
        this.activity = activity;

    }

    public void onClick(View view)
    {
        if(activity.districtList != null && activity.districtList.size() > 0)
            activity.showAreaDialog(activity.districtList, 2);
    }
    

        final BoxReportUpdateActivity activity;
    
}
