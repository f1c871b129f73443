/*
 * Only stores its arguments; unlike the library, it computes no y minimum or maximum.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (v2.1.x): keeps the entries and the app's ValueFormatter;
 * draws nothing.
 */
public class BarDataSet {

    private List<BarEntry> mYVals;
    private String mLabel;
    private ValueFormatter mValueFormatter;
    private int mColor;
    private int mValueTextColor;

    public BarDataSet(List<BarEntry> yVals, String label) {
        mYVals = yVals;
        mLabel = label;
    }

    public List<BarEntry> getYVals() {
        return mYVals;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }
}
