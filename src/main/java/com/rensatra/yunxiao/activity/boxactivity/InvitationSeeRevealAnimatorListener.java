/*
 * Framework Animator listener for BoxInvitationSeeActivity. Of its four callbacks, only
 * onAnimationEnd acts, making buttonView visible once the animation finishes.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.animation.Animator;
import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxInvitationSeeActivity

class InvitationSeeRevealAnimatorListener
    implements android.animation.Animator.AnimatorListener
{

    InvitationSeeRevealAnimatorListener(BoxInvitationSeeActivity activity)
    {
        this.activity = activity;
    }

    public void onAnimationCancel(Animator animation)
    {
    }

    /**
     * A cancelled framework Animator also calls onAnimationEnd, so the buttons appear after a
     * cancel as well.
     */
    public void onAnimationEnd(Animator animation)
    {
        activity.buttonView.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animator animator)
    {
    }

    public void onAnimationStart(Animator animator)
    {
    }

        final BoxInvitationSeeActivity activity;
}
