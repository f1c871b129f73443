/*
 * An Animation whose only work is to ask the owning Gallery3D for the 3D transform of one child on
 * every frame. Gallery3D attaches one to each child it draws, so the rotation and depth are
 * recomputed as the child moves.
 */
package com.support.common.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 供3D翻转的child在绘制之前使用的Animation
 */
final class ChildTransformAnimation extends Animation {

    View child;
    final Gallery3D gallery;

    ChildTransformAnimation(Gallery3D gallery, View child) {
        this.gallery = gallery;
        this.child = child;
    }

    /**
     * 将Gallery3D计算出的3D变形应用到t上。
     *
     * @param interpolatedTime 动画因子
     * @param t                transformation 动画的动作。
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // This overwrites whatever super produced, because getChildStaticTransformation clears t
        // before filling its matrix.
        gallery.getChildStaticTransformation(child, t);
    }

}
