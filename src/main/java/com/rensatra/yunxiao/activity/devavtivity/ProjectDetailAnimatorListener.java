/*
 * Animation listener that, as soon as the animation it is attached to starts, sets the visibility
 * of the view given at construction.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectDetailAnimatorListener extends AnimatorListenerAdapter
{
    /**
     * Kept from construction; onAnimationStart uses only view.
     */
    final DevProjectDetailActivity activity;

    private final View view;
    ProjectDetailAnimatorListener(DevProjectDetailActivity devProjectDetailActivity, View view)
    {
        super();
        activity = devProjectDetailActivity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
        view.setVisibility(1);
        
    }
}
