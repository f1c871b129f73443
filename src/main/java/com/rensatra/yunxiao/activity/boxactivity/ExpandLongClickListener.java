/*
 * Long-press listener that calls BoxExpandActivity.savePicture(). It returns false, so the long
 * press is reported to the view as not consumed.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxExpandActivity

class ExpandLongClickListener
    implements android.view.View.OnLongClickListener
{

    ExpandLongClickListener(BoxExpandActivity activity)
    {
        this.activity = activity;
    }

    public boolean onLongClick(View view)
    {
        activity.savePicture();
        return false;
    }
    
        final BoxExpandActivity activity;
}
