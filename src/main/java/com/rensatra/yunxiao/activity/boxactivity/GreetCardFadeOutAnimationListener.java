package com.rensatra.yunxiao.activity.boxactivity;

import android.view.animation.Animation;

import com.nineoldandroids.animation.ObjectAnimator;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxGreetCardSeeActivity

class GreetCardFadeOutAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    /**
     * When the view animation ends, flowerImage "alpha" is set up from 1 to 0 with 500L.
     * GreetCardSlideOutListener is attached before start() is called.
     */
    public void onAnimationEnd(Animation animation)
    {
        ObjectAnimator flowerAlphaAnimator = ObjectAnimator.ofFloat(activity.flowerImage, "alpha", new float[] {
            1.0F, 0.0F
        }).setDuration(500L);
        flowerAlphaAnimator.addListener(new GreetCardSlideOutListener(this));
        flowerAlphaAnimator.start();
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
