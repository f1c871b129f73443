package com.rensatra.yunxiao.activity.boxactivity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxGreetCardSeeActivity

class GreetCardSeeAnimationEndListener extends AnimatorListenerAdapter
{

    GreetCardSeeAnimationEndListener(BoxGreetCardSeeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Overrides onAnimationEnd. Its only effect is calling start() on the activity's fingerAnimator.
     */
    public void onAnimationEnd(Animator animation)
    {
        activity.fingerAnimator.start();
    }
    

        final BoxGreetCardSeeActivity activity;
}
