/*
 * Listener attached to the pager's circular reveal animation; when the animation starts it sets
 * the visibility of the view being revealed, which is held in target.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RevealAnimatorListener extends AnimatorListenerAdapter {
    final ProjectDetailPager pager;
    private final View target;

    RevealAnimatorListener(ProjectDetailPager projectdetailpager, View view) {
        super();
        pager = projectdetailpager;
        target = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        target.setVisibility(1);
    }
}
