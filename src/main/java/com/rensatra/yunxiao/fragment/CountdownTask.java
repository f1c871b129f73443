/*
 * Ticks on owner.handler, writing the remaining seconds into getCodeText and decrementing
 * countdownSeconds until it reaches zero, then restores the label and resets the count to 60.
 */
package com.rensatra.yunxiao.fragment;

/**
 * 获取验证码的倒计时
 */
class CountdownTask implements Runnable {
    final PersonalCenterFrag owner;

    CountdownTask(PersonalCenterFrag owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getCodeText.setText(owner.countdownSeconds + "秒后重新获取");
        owner.countdownSeconds--;
        // The repost is queued before the zero check so that removeCallbacks below can cancel it;
        // the tick showing 1 drops the count to 0, queues, then stops.
        owner.handler.postDelayed(this, 1000);
        if (owner.countdownSeconds <= 0) {
            owner.getCodeText.setText("获取验证码");
            owner.countdownSeconds = 60;
            owner.handler.removeCallbacks(owner.countdownTask);
        }
    }
}
