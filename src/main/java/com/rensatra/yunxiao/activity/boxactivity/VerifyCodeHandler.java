/*
 * Message handler for BoxReportActivity that shows a "code sent, please check" toast for what 0
 * and ignores every other message code.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.os.Handler;
import android.os.Message;

import com.rensatra.yunxiao.util.ToastUtil;

class VerifyCodeHandler extends Handler {
    final BoxReportActivity activity;

    VerifyCodeHandler(final BoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        // The base call does nothing here.
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                ToastUtil.showToast("验证码已发送请注意查收!");
                break;
            }
            default: {
                break;
            }
        }
    }
}
