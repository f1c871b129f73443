package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (v2.1.x): keeps the settings shared by the legend and the
 * axes; draws nothing.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffset;
    protected float mTextSize;
    protected int mTextColor;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
