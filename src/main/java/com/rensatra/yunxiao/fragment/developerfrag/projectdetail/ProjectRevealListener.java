/*
 * Animator listener for ProjectOverviewPager's circular reveal. Setting VISIBLE at the start lets
 * a page added as INVISIBLE appear only through the expanding circle.
 */
package com.rensatra.yunxiao.fragment.developerfrag.projectdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectRevealListener extends AnimatorListenerAdapter {

	private final View view;
	final ProjectOverviewPager owner;

	ProjectRevealListener(ProjectOverviewPager owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		view.setVisibility(View.VISIBLE);
	}

}
