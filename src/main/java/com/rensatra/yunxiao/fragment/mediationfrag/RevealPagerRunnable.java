/*
 * Deferred task posted by the pager; when run, it starts the reveal on the pager's root view.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

class RevealPagerRunnable implements Runnable {
    final ProjectDetailPager pager;

    RevealPagerRunnable(ProjectDetailPager projectdetailpager) {
        pager = projectdetailpager;
    }

    @Override
    public void run() {
        pager.revealView(pager.rootView);
    }
}
