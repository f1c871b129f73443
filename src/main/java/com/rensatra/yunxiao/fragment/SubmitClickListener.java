/*
 * Forwards taps on the change-password button to owner.submitPasswordChange, which validates the
 * fields and sends the request.
 */
package com.rensatra.yunxiao.fragment;

import android.view.View;

/**
 * 验证码输入完毕后，再点击提交按钮进行密码修改
 */
class SubmitClickListener implements View.OnClickListener {
    final PersonalCenterFrag owner;

    SubmitClickListener(PersonalCenterFrag owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitPasswordChange();
    }
}
