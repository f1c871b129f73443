/*
 * Click listener that finishes BoxInvitationSeeActivity. Unlike InvitationSeeBackClickListener, it
 * holds the activity directly rather than reaching it through the setup task.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxInvitationSeeActivity

class InvitationSeeCloseClickListener
    implements android.view.View.OnClickListener
{

    InvitationSeeCloseClickListener(BoxInvitationSeeActivity activity)
    {
        this.activity = activity;

    }

    public void onClick(View view)
    {
        activity.finish();
    }

        final BoxInvitationSeeActivity activity;
}
