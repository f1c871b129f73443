package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry (v2.1.x): one bar's value at an x index; draws nothing.
 */
public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
