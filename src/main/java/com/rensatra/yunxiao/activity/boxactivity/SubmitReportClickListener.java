/*
 * Submit-button listener. Only when checkInput() passes does it blank the button text, show the
 * progress indicator and status text, then call submitReport(); a failed check changes nothing.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class SubmitReportClickListener
    implements android.view.View.OnClickListener
{

    SubmitReportClickListener(BoxReportUpdateActivity activity)
    {
        this.activity = activity;

    }

    public void onClick(View view)
    {
        if(activity.checkInput())
        {
            activity.submitButton.setText("");
            activity.loginProgress.showNow();
            activity.statusText.setVisibility(View.VISIBLE);
            activity.submitReport();
        }
    }
    
        final BoxReportUpdateActivity activity;
}
