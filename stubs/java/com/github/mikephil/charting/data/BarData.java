package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData (v2.1.x): keeps the x labels and the data sets; draws nothing.
 */
public class BarData {

    private List<String> mXVals;
    private List<BarDataSet> mDataSets;

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    public void setValueTextColor(int color) {
        for (BarDataSet set : mDataSets)
            set.setValueTextColor(color);
    }

    /** The largest entry value; 0 when there are no entries. */
    public float getYMax() {
        boolean any = false;
        float max = 0f;
        for (BarDataSet set : mDataSets)
            for (BarEntry e : set.getYVals()) {
                if (!any || e.getVal() > max)
                    max = e.getVal();
                any = true;
            }
        return max;
    }

    /** The smallest entry value; 0 when there are no entries. */
    public float getYMin() {
        boolean any = false;
        float min = 0f;
        for (BarDataSet set : mDataSets)
            for (BarEntry e : set.getYVals()) {
                if (!any || e.getVal() < min)
                    min = e.getVal();
                any = true;
            }
        return min;
    }
}
