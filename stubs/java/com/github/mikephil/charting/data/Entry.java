package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (v2.1.x): keeps one value and its x index; draws nothing.
 */
public class Entry {

    private float mVal;
    private int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
