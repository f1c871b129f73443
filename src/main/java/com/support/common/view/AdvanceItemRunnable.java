/*
 * Posted to the pager's thread by CycleTimerTask; it moves the task's pager forward one page with
 * a smooth scroll.
 */
package com.support.common.view;

class AdvanceItemRunnable implements Runnable {

    final CycleTimerTask task;

    AdvanceItemRunnable(CycleTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.pager.setCurrentItem(task.pager.getCurrentItem() + 1, true);
    }

}
