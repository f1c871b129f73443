/*
 * One tick of the code countdown, reposted every second: it shows countdown and decrements it.
 * Once countdown reaches 0, after the tick that shows 1, it restores the label, resets countdown
 * to 60 and removes queued countdownTask posts.
 */
package com.rensatra.yunxiao.activity.boxactivity;

class CountdownRunnable implements Runnable {
    final BoxReportActivity activity;

    CountdownRunnable(final BoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.getCodeText.setText(this.activity.countdown + "秒后重新获取");
        this.activity.countdown = this.activity.countdown - 1L;
        this.activity.countdownHandler.postDelayed(this, 1000L);
        if (this.activity.countdown <= 0L) {
            this.activity.getCodeText.setText("获取验证码");
            this.activity.countdown = 60L;
            this.activity.countdownHandler.removeCallbacks(this.activity.countdownTask);
        }
    }
}
