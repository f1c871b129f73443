/*
 * Handles the update_headpic broadcast that BoxCropPictureActivity registers for, copying the
 * activity's current cropBitmap and qrBitmap into its background and code image views.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BoxCropPictureActivity$Receiver extends BroadcastReceiver {
    final BoxCropPictureActivity activity;

    public BoxCropPictureActivity$Receiver(BoxCropPictureActivity boxcroppictureactivity) {
      super();
      activity = boxcroppictureactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
          activity.bgImage.setImageBitmap(activity.cropBitmap);
                          
          activity.codeImage.setImageBitmap(activity.qrBitmap);
    }
  }
