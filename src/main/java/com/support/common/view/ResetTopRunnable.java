/*
 * Delayed task posted by PagerDataObserver; it calls setViewTopPa(0) on the observer's pager.
 */
package com.support.common.view;

class ResetTopRunnable implements Runnable {

    final PagerDataObserver observer;

    ResetTopRunnable(PagerDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.pager.setViewTopPa(0);
    }

}
