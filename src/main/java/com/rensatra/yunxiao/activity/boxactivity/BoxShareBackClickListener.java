/*
 * Click listener that finishes the given BoxBaseShareActivity, closing that screen. It keeps no
 * state beyond the activity reference.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxBaseShareActivity

class BoxShareBackClickListener
    implements android.view.View.OnClickListener
{

    BoxShareBackClickListener(BoxBaseShareActivity activity)
    {
        this.activity = activity;

    }

    public void onClick(View view)
    {
        activity.finish();
    }

        final BoxBaseShareActivity activity;
}
