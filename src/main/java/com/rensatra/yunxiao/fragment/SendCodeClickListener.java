/*
 * Handles taps on the get-code label: validates the number with isValidPhone and calls sendCode
 * unless a countdown is still running.
 */
package com.rensatra.yunxiao.fragment;

import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

/**
 * 发送验证码点击处理
 */
class SendCodeClickListener implements View.OnClickListener {
    final PersonalCenterFrag owner;

    SendCodeClickListener(PersonalCenterFrag owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String phoneNumber = owner.phoneEdit.getText().toString().trim();
        if (owner.isValidPhone(phoneNumber)) {
            //判断发送倒计时
            if (owner.codeSending && owner.countdownSeconds > 0 && owner.countdownSeconds != 60) {
                ToastUtil.show("请稍后获取验证码!");
            } else {
                owner.codeSending = true;
                owner.sendCode();
            }
        }
    }
}
