package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart (v2.1.x): keeps the data and calls the app's formatters; draws
 * nothing. Its plain renderer (layoutLabels) runs on setData, animateY and layout: it formats each entry's
 * value with the data set's ValueFormatter and the left axis labels with that axis' YAxisValueFormatter,
 * and keeps the results (getValueLabels, getAxisLeftLabels) so a test can read them back.
 */
public class BarChart extends View {

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final List<String> mValueLabels = new ArrayList<String>();
    private final List<String> mAxisLeftLabels = new ArrayList<String>();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        mData = data;
        layoutLabels();
    }

    public BarData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** No animation: the chart is laid out at once, with the settings made so far. */
    public void animateY(int durationMillis) {
        layoutLabels();
    }

    // Drawing and gesture settings: nothing is drawn, so they are taken and dropped.
    public void setDescription(String desc) {}
    public void setNoDataTextDescription(String text) {}
    public void setNoDataText(String text) {}
    public void setDrawGridBackground(boolean enabled) {}
    public void setGridBackgroundColor(int color) {}
    public void setTouchEnabled(boolean enabled) {}
    public void setDragEnabled(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}
    public void setBorderColor(int color) {}
    public void setDrawBorders(boolean enabled) {}
    public void setDrawBarShadow(boolean enabled) {}

    /** Each entry's value as the data set's ValueFormatter wrote it at the last layout, in data order. */
    public List<String> getValueLabels() {
        return mValueLabels;
    }

    /** The left axis labels as its YAxisValueFormatter wrote them at the last layout (none when it is off). */
    public List<String> getAxisLeftLabels() {
        return mAxisLeftLabels;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutLabels();
    }

    private void layoutLabels() {
        mValueLabels.clear();
        mAxisLeftLabels.clear();
        if (mData == null)
            return;
        List<BarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            ValueFormatter f = sets.get(i).getValueFormatter();
            for (BarEntry e : sets.get(i).getYVals())
                mValueLabels.add(f == null ? String.valueOf(e.getVal())
                        : f.getFormattedValue(e.getVal(), e, i, mViewPortHandler));
        }
        if (mAxisLeft.isEnabled()) {
            mAxisLeft.computeAxis(mData.getYMin(), mData.getYMax());
            for (int i = 0; i < mAxisLeft.mEntries.length; i++)
                mAxisLeftLabels.add(mAxisLeft.getFormattedLabel(i));
        }
    }
}
