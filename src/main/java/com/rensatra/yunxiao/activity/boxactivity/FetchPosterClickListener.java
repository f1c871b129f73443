/*
 * Starts a poster request: shows a toast and the progress overlay, then calls requestSharePicture
 * with defaultState and type 1; the link and QR handlers pass 0 and 2 instead.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

class FetchPosterClickListener implements View.OnClickListener {
    final BoxRedBagDetailActivity activity;

    FetchPosterClickListener(final BoxRedBagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ToastUtil.showToast("正在获取海报");
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.requestSharePicture(activity.defaultState, 1);
    }
}
