/*
 * Runnable that ProjectOverviewPager.scheduleReveal posts on its page to start that page's
 * circular reveal.
 */
package com.rensatra.yunxiao.fragment.developerfrag.projectdetail;

class ProjectRevealTask implements Runnable {

	final ProjectOverviewPager owner;

	ProjectRevealTask(ProjectOverviewPager owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.revealView(owner.pageView);
	}
	
}
