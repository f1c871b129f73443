package com.rensatra.yunxiao.activity.boxactivity;

import android.view.animation.Animation;

import com.a.a.v;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxGreetCardSeeActivity

class GreetCardFadeOutAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    /**
     * When the view animation ends, flowerImage "alpha" is set up from 1 to 0 with 500L.
     * GreetCardSlideOutListener is attached before a() is called.
     */
    public void onAnimationEnd(Animation animation)
    {
        v flowerAlphaAnimator = v.a(activity.flowerImage, "alpha", new float[] {
            1.0F, 0.0F
        }).a_(500L);
        flowerAlphaAnimator.a(new GreetCardSlideOutListener(this));
        flowerAlphaAnimator.a();
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }

    GreetCardFadeOutAnimationListener(BoxGreetCardSeeActivity activity)
    {
        this.activity = activity;

    }

        final BoxGreetCardSeeActivity activity;
}
