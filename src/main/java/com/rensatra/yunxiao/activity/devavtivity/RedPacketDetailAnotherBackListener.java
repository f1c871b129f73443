/*
 * Click listener that finishes DevRedPacketsDetailAnotherActivity.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

class RedPacketDetailAnotherBackListener implements View.OnClickListener
{
final DevRedPacketsDetailAnotherActivity activity;

    RedPacketDetailAnotherBackListener(DevRedPacketsDetailAnotherActivity DevRedPacketsDetailAnotherActivity)
    {
        super();
        activity = DevRedPacketsDetailAnotherActivity;
    }
    
    @Override
    public void onClick(View v)
    {
        // Once the activity is destroyed, the countdown thread's isDestroyed check ends its loop.
        activity.finish();
    }
    
}
