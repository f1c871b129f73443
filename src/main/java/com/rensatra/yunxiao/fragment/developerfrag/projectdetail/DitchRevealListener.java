/*
 * Animator listener for DitchOverviewPager's circular reveal. It makes the page visible as soon as
 * the animation starts, so a page left INVISIBLE first appears through the growing circle.
 */
package com.rensatra.yunxiao.fragment.developerfrag.projectdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DitchRevealListener extends AnimatorListenerAdapter {

	private final View view;
	final DitchOverviewPager owner;

	DitchRevealListener(DitchOverviewPager owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		view.setVisibility(View.VISIBLE);
	}

}
