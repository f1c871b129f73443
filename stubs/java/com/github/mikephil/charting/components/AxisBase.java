package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's AxisBase (v2.1.x): keeps the settings shared by the x and y axes;
 * draws nothing.
 */
public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawGridLines = true;
    protected boolean mDrawLimitLineBehindData;
    protected int mAxisLineColor;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLineBehindData = enabled;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }
}
