/*
 * Share-button listener. It shows a fixed toast, then shares a webpage through WeChatShareUtil
 * using the activity's sharedUrl, shareBitmap, subjectValue and contentValue, with target flag 0.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;
import com.rensatra.yunxiao.util.WeChatShareUtil;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            InvitationSeeButtonsSetupTask

class InvitationSeeShareClickListener
    implements android.view.View.OnClickListener
{

    InvitationSeeShareClickListener(InvitationSeeButtonsSetupTask setupTask)
    {
        this.setupTask = setupTask;
    }

    public void onClick(View view)
    {
        ToastUtil.showToast("\u5206\u4EAB\u597D\u53CB");
        // shareBitmap is set by InvitationSeeImageLoadTask before this listener is attached.
        WeChatShareUtil.shareWebpageToWeChat(setupTask.task.activity.sharedUrl, setupTask.task.activity.shareBitmap, setupTask.task.activity.subjectValue, setupTask.task.activity.contentValue, 0);
    }

        final InvitationSeeButtonsSetupTask setupTask;
}
