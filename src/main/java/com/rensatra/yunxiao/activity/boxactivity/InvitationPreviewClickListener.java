/*
 * Click listener that delegates to BoxInvitationActivity.preview(). All preview work happens in
 * the activity; this class only forwards the click.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxInvitationActivity

class InvitationPreviewClickListener
    implements android.view.View.OnClickListener
{

    InvitationPreviewClickListener(BoxInvitationActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.preview();
    }
    

        final BoxInvitationActivity activity;
}
