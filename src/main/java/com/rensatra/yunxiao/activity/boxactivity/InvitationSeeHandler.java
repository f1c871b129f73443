/*
 * Handler for BoxInvitationSeeActivity. handleMessage only defers to Handler's own, so messages
 * get no custom effect; the handler serves post() calls such as the image-load task's.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.os.Handler;
import android.os.Message;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxInvitationSeeActivity

class InvitationSeeHandler extends Handler
{

    InvitationSeeHandler(BoxInvitationSeeActivity activity)
    {
        this.activity = activity;

    }
    
        final BoxInvitationSeeActivity activity;

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
    }
}
