/*
 * Requests a verification code for the phone number in phoneEdit once isValidPhone accepts it, and
 * refuses a repeat request while a countdown is running.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

class GetCodeClickListener implements View.OnClickListener {
    final BoxReportActivity activity;

    GetCodeClickListener(final BoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.isValidPhone(activity.phoneEdit.getText().toString().trim())) {
            // This blocks only in the middle of a countdown. With countdown 45 a toast asks the
            // user to wait, but at 60, after a reset or before any start, a new request goes
            // through even if submitting is still true.
            if (activity.submitting && activity.countdown > 0L && activity.countdown != 60L) {
                ToastUtil.showToast("请稍后获取验证码!");
            } else {
                // Marks the code as requested; requestVerifyCode starts the countdown.
                activity.submitting = true;
                activity.requestVerifyCode();
            }
        }
    }
}
