/*
 * Click listener that ends BoxInvitationActivity via finish(). It holds only the activity
 * reference and touches no other state.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxInvitationActivity

class InvitationCloseClickListener
    implements android.view.View.OnClickListener
{

    InvitationCloseClickListener(BoxInvitationActivity activity)
    {
        this.activity = activity;

    }

    public void onClick(View view)
    {
        activity.finish();
    }
    
        final BoxInvitationActivity activity;
}
