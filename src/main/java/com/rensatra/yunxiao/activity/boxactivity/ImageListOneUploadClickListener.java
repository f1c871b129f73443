/*
 * Click listener that opens the activity's area dialog in mode 1 with cityList. A null or empty
 * cityList makes the click do nothing.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxReportUpdateActivity

class ImageListOneUploadClickListener
    implements android.view.View.OnClickListener
{

    ImageListOneUploadClickListener(BoxReportUpdateActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if(activity.cityList != null && activity.cityList.size() > 0)
            activity.showAreaDialog(activity.cityList, 1);
    }
    
        final BoxReportUpdateActivity activity;
}
