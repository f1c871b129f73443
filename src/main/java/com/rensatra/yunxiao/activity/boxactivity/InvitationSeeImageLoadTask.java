/*
 * Loads the bitmap for YunXiaoApp.userInfo's head_pic into activity.shareBitmap. It then posts
 * InvitationSeeButtonsSetupTask to the activity's handler, so the buttons are wired only after the
 * bitmap is assigned.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import com.support.common.util.ImageDisplay;
import com.rensatra.yunxiao.YunXiaoApp;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxInvitationSeeActivity

class InvitationSeeImageLoadTask
    implements Runnable
{

    @Override
    public void run() {
        activity.shareBitmap = ImageDisplay.loadBitmap(YunXiaoApp.userInfo.getData().getHead_pic());
        activity.handler.post(new InvitationSeeButtonsSetupTask(this));
    }

    final BoxInvitationSeeActivity activity;

    InvitationSeeImageLoadTask(BoxInvitationSeeActivity activity) {
        this.activity = activity;
    }
}
