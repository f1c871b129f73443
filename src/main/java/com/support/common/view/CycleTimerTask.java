/*
 * Timer callback that runs off the UI thread, so it posts an AdvanceItemRunnable to the pager
 * instead of changing the page itself.
 */
package com.support.common.view;

import java.util.TimerTask;

class CycleTimerTask extends TimerTask {

    final CycleViewPager pager;

    CycleTimerTask(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.post(new AdvanceItemRunnable(this));
    }

}
