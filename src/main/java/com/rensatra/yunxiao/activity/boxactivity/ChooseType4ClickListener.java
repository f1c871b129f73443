/*
 * Click listener that opens BoxReportUpdateActivity's area dialog in mode 4, passing a null list.
 * It makes no check on any activity list beforehand.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxReportUpdateActivity

class ChooseType4ClickListener
    implements android.view.View.OnClickListener
{

    ChooseType4ClickListener(BoxReportUpdateActivity activity)
    {
        this.activity = activity;

    }

    public void onClick(View view)
    {
        activity.showAreaDialog(null, 4);
    }
    

        final BoxReportUpdateActivity activity;
    
}
