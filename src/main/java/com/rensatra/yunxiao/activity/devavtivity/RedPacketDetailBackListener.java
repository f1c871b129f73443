/*
 * Click listener that closes DevRedPacketsDetailActivity by finishing it.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.view.View;

class RedPacketDetailBackListener implements View.OnClickListener
{
final DevRedPacketsDetailActivity activity;

    RedPacketDetailBackListener(DevRedPacketsDetailActivity DevRedPacketsDetailActivity)
    {
        super();
        activity = DevRedPacketsDetailActivity;
    }
    
    @Override
    public void onClick(View v)
    {
        // After finish, the countdown thread stops at its next isDestroyed check.
        activity.finish();
    }
    
}
