/*
 * Runnable that DitchOverviewPager.initViews posts on its page to start that page's circular
 * reveal.
 */
package com.rensatra.yunxiao.fragment.developerfrag.projectdetail;

class DitchRevealTask implements Runnable {

	final DitchOverviewPager owner;

	DitchRevealTask(DitchOverviewPager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.revealView(owner.pageView);
	}
	
}
