package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (v2.1.x): keeps its settings; draws nothing. The x labels are the
 * chart data's x values (BarData.getXVals()).
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition mPosition;
    private int mLabelsToSkip;
    private boolean mIsAxisModulusCustom;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    /** Draws every (count + 1)th x label. */
    public void setLabelsToSkip(int count) {
        mLabelsToSkip = count < 0 ? 0 : count;
        mIsAxisModulusCustom = true;
    }

    /** Back to the skip count the chart works out itself. */
    public void resetLabelsToSkip() {
        mIsAxisModulusCustom = false;
    }
}
