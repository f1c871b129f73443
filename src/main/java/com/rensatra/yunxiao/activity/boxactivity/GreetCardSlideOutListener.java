/*
 * Runs when the flower fade set up by GreetCardFadeOutAnimationListener ends. It hides the flower
 * image, then attaches a 1500 ms slide-down to rootLayout and sets rootLayout to GONE.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxGreetCardSeeActivity

class GreetCardSlideOutListener extends AnimatorListenerAdapter
{
        final GreetCardFadeOutAnimationListener listener;

    GreetCardSlideOutListener(GreetCardFadeOutAnimationListener listener)
    {
        this.listener = listener;
    }

    public void onAnimationEnd(Animator animation)
    {
        listener.activity.flowerImage.setVisibility(View.GONE);
        // Types 0 and 1 are Animation.ABSOLUTE and Animation.RELATIVE_TO_SELF. So x stays at 1
        // pixel while y moves from 0 to one full height of the view.
        Animation slideOut = new TranslateAnimation(0, 1F, 0, 1.0F, 1, 0.0F, 1, 1.0F);
        slideOut.setDuration(1500L);
        listener.activity.rootLayout.setAnimation(slideOut);
        listener.activity.rootLayout.setVisibility(View.GONE);
    }
    
}
