/*
 * Click listener that asks BoxReportUpdateActivity to show its area dialog with a null list and
 * mode 3. Unlike the city and district buttons, it checks nothing first.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxReportUpdateActivity

class ChooseType3ClickListener
    implements android.view.View.OnClickListener
{

    ChooseType3ClickListener(BoxReportUpdateActivity activity)
    {
        this.activity = activity;

    }

    public void onClick(View view)
    {
        activity.showAreaDialog(null, 3);
    }

        final BoxReportUpdateActivity activity;
    
}
