/*
 * Click listener that calls BoxReportUpdateActivity.showAreaDialog with a null list and mode 5.
 * Nothing is checked before the call, unlike the city and district listeners.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxReportUpdateActivity

class ChooseType5ClickListener
    implements android.view.View.OnClickListener
{

    ChooseType5ClickListener(BoxReportUpdateActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.showAreaDialog(null, 5);
    }

        final BoxReportUpdateActivity activity;
    
}
