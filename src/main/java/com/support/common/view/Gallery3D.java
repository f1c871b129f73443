/*
 * A Gallery that rotates each child about its vertical axis and moves it along Z according to how
 * far its centre is from the gallery's centre, giving a cover-flow look.
 * getChildStaticTransformation computes the angle, and applyRotation builds the matrix with a
 * Camera. On API levels above 15, drawChild also attaches a ChildTransformAnimation to each child,
 * so the same transform is applied through the animation path. centerX is set only in
 * onSizeChanged, so the angles depend on a size change having occurred.
 */
package com.support.common.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 3D画廊类。
 */
public class Gallery3D extends Gallery {

    //实现翻转动画的类
    private Camera camera = new Camera();

    /**
     * Horizontal centre of the content area, set in onSizeChanged; a child whose centre equals it
     * is not rotated.
     */
    private int centerX;

    private Matrix matrix;

    //最大旋转角度
    private int maxRotationAngle = 60;

    /**
     * Added to the Camera's Z offset, so it shifts how near every child appears.
     */
    private int maxZoom = -120;

    public Gallery3D(Context context) {
        super(context);
        //允许绘制子View时改变其属性
        setStaticTransformationsEnabled(true);
    }

    public Gallery3D(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public Gallery3D(Context context, AttributeSet attrs,
                     int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
    }

    /**
     * 获取指定view的中心点
     */
    private int getViewCenter(View view) {
        return view.getLeft() + (view.getWidth() >> 1);
    }

    /**
     * 给指定view应用3D翻转动画。
     *
     * @param child 要应用动画的view
     * @param t     当前的transformation对象
     * @param angle 3D旋转角度
     */
    private void applyRotation(View child, Transformation t, int angle) {
        camera.save();
        matrix = t.getMatrix();
        int height = child.getBottom() - child.getTop();
        int width = child.getRight() - child.getLeft();
        int absAngle = Math.abs(angle);
        camera.translate(0, 0, 100.0f);
        // The Z offset is 100 + 1.5 times the absolute angle + maxZoom. With the defaults, a
        // straight child sits at -20 and one at 60 degrees at 70, so tilted children are placed
        // further along Z than the centred one.
        camera.translate(0, 0, (float) (absAngle * 1.5 + maxZoom));
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        // Moves the pivot to the child's centre, so rotation and depth apply around it instead of
        // around its top-left corner.
        matrix.preTranslate(-(width / 2), -(height / 2));
        matrix.postTranslate((width / 2), (height / 2));
        camera.restore();
    }

    /**
     * 绘制child view之前会调用该方法
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child,
                                long drawingTime) {
        // 在每个view绘制之前给其设置一个持续应用3D变形的Animation
        if (Build.VERSION.SDK_INT > 15) {
            // Attaches the animation once per child; its applyTransformation then pulls this
            // class's transform on each frame.
            if (child.getAnimation() == null) {
                child.startAnimation(new ChildTransformAnimation(this, child));
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     *得到coverflow中心点
     */
    protected int getCenterOfCoverflow() {
        // Midpoint between the left and right padding.
        return ((getWidth() - getPaddingLeft() - getPaddingRight()) >> 1)
                + getPaddingLeft();
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        final int childCenter = getViewCenter(child);
        final int childWidth = child.getWidth();
        int rotationAngle = 0;
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        if (childCenter == centerX) {
            applyRotation(child, t, 0);
        } else {
            // The angle is proportional to the offset in child widths. A 200px child whose centre
            // is 100px left of centerX gets 0.5 × 60 = 30 degrees.
            rotationAngle = (int) (((float) (centerX - childCenter) / childWidth) * maxRotationAngle);
            // Clamping keeps children more than one width away at the maximum angle, e.g. an
            // offset of 300px would give 90 and becomes 60.
            if (Math.abs(rotationAngle) > maxRotationAngle) {
                rotationAngle = (rotationAngle < 0) ? -maxRotationAngle : maxRotationAngle;
            }
            applyRotation(child, t, rotationAngle);
        }
        return true;
    }

    public int getMaxRotationAngle() {
        return maxRotationAngle;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The centre is updated before super handles the size change.
        centerX = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置最大旋转角度
     */
    public void setMaxRotationAngle(int maxRotationAngle) {
        this.maxRotationAngle = maxRotationAngle;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }
}
