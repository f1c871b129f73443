/*
 * Click listener that closes BoxReportUpdateActivity through finish(). This listener neither
 * submits nor keeps the report form's entered values.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxReportUpdateActivity

class ReportCloseClickListener
    implements android.view.View.OnClickListener
{

    ReportCloseClickListener(BoxReportUpdateActivity activity)
    {
        this.activity = activity;

    }

    public void onClick(View view)
    {
        activity.finish();
    }


        final BoxReportUpdateActivity activity;
}
