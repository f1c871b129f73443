package com.rensatra.yunxiao.activity.boxactivity;

import com.a.a.a_2;
import com.a.a.ao;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxGreetCardSeeActivity

class GreetCardSeeAnimationEndListener extends ao
{

    GreetCardSeeAnimationEndListener(BoxGreetCardSeeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Overrides b from ao. Its only effect is calling a() on the activity's fingerAnimator.
     */
    public void b(a_2 animation)
    {
        activity.fingerAnimator.a();
    }
    

        final BoxGreetCardSeeActivity activity;
}
