/*
 * Animator listener that makes a given view visible when its animation starts, so a view hidden
 * beforehand shows for the whole run. The end and cancel callbacks keep the adapter's empty
 * behaviour.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectTabAnimatorListener extends AnimatorListenerAdapter{
	
	final MedProjectDetailActivity activity;
	
	private final View view;
	
	ProjectTabAnimatorListener(MedProjectDetailActivity activity,View view){
		super();
		this.activity = activity;;
		this.view = view;
	}
	
	@Override public void onAnimationStart(Animator animation) {
	super.onAnimationStart(animation);
	view.setVisibility(View.VISIBLE);
	}

}
