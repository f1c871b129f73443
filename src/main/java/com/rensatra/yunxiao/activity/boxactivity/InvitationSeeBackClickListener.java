/*
 * Back-button listener wired by InvitationSeeButtonsSetupTask. It reaches BoxInvitationSeeActivity
 * through the setup task and its image-load task, then calls finish() on the activity.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            InvitationSeeButtonsSetupTask

class InvitationSeeBackClickListener
    implements android.view.View.OnClickListener
{

    InvitationSeeBackClickListener(InvitationSeeButtonsSetupTask setupTask)
    {
        this.setupTask = setupTask;

    }

    public void onClick(View view)
    {
        setupTask.task.activity.finish();
    }
    final InvitationSeeButtonsSetupTask setupTask;
    
}
