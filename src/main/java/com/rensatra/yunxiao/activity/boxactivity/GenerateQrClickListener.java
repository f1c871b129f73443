/*
 * Starts QR code generation: shows a toast and the progress overlay, then calls
 * requestSharePicture with defaultState and type 2, where the link and poster handlers pass 0 and
 * 1.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

class GenerateQrClickListener implements View.OnClickListener {
    final BoxRedBagDetailActivity activity;

    GenerateQrClickListener(final BoxRedBagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ToastUtil.showToast("正在生成二维码");
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.requestSharePicture(activity.defaultState, 2);
    }
}
