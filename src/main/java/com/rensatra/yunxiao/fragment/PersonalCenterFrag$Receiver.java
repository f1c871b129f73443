/*
 * Receives the "update_headpic" action that PersonalCenterFrag.initViews registers it for, and on
 * each delivery uploads whatever owner.croppedBitmap holds, as last set by onActivityResult.
 */
package com.rensatra.yunxiao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接收器，监听是否更改了头像
 */
public class PersonalCenterFrag$Receiver extends BroadcastReceiver {
    final PersonalCenterFrag owner;

    public PersonalCenterFrag$Receiver(PersonalCenterFrag owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.uploadBitmap(owner.croppedBitmap);
    }
}
