/*
 * Posted by InvitationSeeImageLoadTask after shareBitmap is assigned. It attaches the back and
 * share listeners to the activity's buttons, so the share listener is attached only once
 * loadBitmap has returned.
 */
package com.rensatra.yunxiao.activity.boxactivity;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            InvitationSeeImageLoadTask, BoxInvitationSeeActivity

class InvitationSeeButtonsSetupTask
    implements Runnable
{

    InvitationSeeButtonsSetupTask(InvitationSeeImageLoadTask task)
    {
        this.task = task;
    }

    public void run()
    {
        task.activity.comeBackButton.setOnClickListener(new InvitationSeeBackClickListener(this));
        task.activity.shareWeixinButton.setOnClickListener(new InvitationSeeShareClickListener(this));
    }

        final InvitationSeeImageLoadTask task;
}
