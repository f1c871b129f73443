/*
 * Starts a link request: shows a toast and the progress overlay, then calls requestSharePicture
 * with defaultState and type 0, where 1 and 2 request poster and QR code.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

class FetchLinkClickListener implements View.OnClickListener {
    final BoxRedBagDetailActivity activity;

    FetchLinkClickListener(final BoxRedBagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ToastUtil.showToast("正在获取链接");
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.requestSharePicture(activity.defaultState, 0);
    }
}
