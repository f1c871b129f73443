/*
 * Runs on the worker thread started by PersonalCenterFrag.uploadBitmap: it compresses the bitmap
 * to PNG, Base64-encodes the bytes, stores the text in owner.base64Head and passes it to
 * uploadHeadPic. A null bitmap does nothing.
 */
package com.rensatra.yunxiao.fragment;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 将Bitmap编码为Base64字符串后上传
 */
class BitmapEncodeTask implements Runnable {
    final PersonalCenterFrag owner;
    private final Bitmap bitmap;

    BitmapEncodeTask(PersonalCenterFrag owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            owner.base64Head = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            owner.uploadHeadPic(owner.base64Head);
        }
    }
}
