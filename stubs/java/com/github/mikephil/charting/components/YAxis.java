package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Stand-in for MPAndroidChart's YAxis (v2.1.x): keeps its settings, works out the label values from the
 * data range (computeAxis, a plain stand-in for YAxisRenderer.computeAxis: evenly spaced) and formats them
 * with the app's YAxisValueFormatter; draws nothing.
 */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /** The label values, set by computeAxis. */
    public float[] mEntries = new float[0];

    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mShowOnlyMinMax;
    private boolean mStartAtZero = true;
    private boolean mCustomAxisMin;
    private float mAxisMinimum;
    private YAxisValueFormatter mYAxisValueFormatter;
    private YAxisLabelPosition mPosition;

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setShowOnlyMinMax(boolean enabled) {
        mShowOnlyMinMax = enabled;
    }

    public void setStartAtZero(boolean enabled) {
        mStartAtZero = enabled;
    }

    public void setAxisMinValue(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setValueFormatter(YAxisValueFormatter f) {
        mYAxisValueFormatter = f;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    /** Label values from the axis minimum up to yMax: just the two ends, or mLabelCount evenly spaced. */
    public void computeAxis(float yMin, float yMax) {
        float min = mCustomAxisMin ? mAxisMinimum : mStartAtZero ? Math.min(0f, yMin) : yMin;
        float max = Math.max(min, yMax);
        int count = mShowOnlyMinMax ? 2 : mLabelCount;
        mEntries = new float[count];
        for (int i = 0; i < count; i++)
            mEntries[i] = min + (max - min) * i / (count - 1);
    }

    /** The label for mEntries[index], as the app's formatter writes it. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length)
            return "";
        if (mYAxisValueFormatter == null)
            return String.valueOf(mEntries[index]);
        return mYAxisValueFormatter.getFormattedValue(mEntries[index], this);
    }
}
