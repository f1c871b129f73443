/*
 * Reacts to any broadcast it receives and ignores the intent's contents. If the login activity is
 * already logged in it calls goToSdk; otherwise it calls requestUserInfo.
 */
package com.rensatra.yunxiao.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**广播接收器，根据登录状态进行下一步
 */
class LoginStateReceiver extends BroadcastReceiver
{
    final LoginActivity activity;

    LoginStateReceiver(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (activity.loggedIn)
            activity.goToSdk();
        else
            activity.requestUserInfo();
    }
}
