/*
 * Abstract base for chart screens that fixes the startup order of its hooks in onCreate and
 * prepares the state they share. The current year and month come from DateRangeUtil, and the start
 * and end dates come from its 4 range. A pull-to-refresh header and a chart touch listener are
 * then installed. Subclasses supply the arguments, chart, data, listeners and loading, and must
 * assign chart and ptrFrame before the shared setup reads them.
 */
package com.rensatra.yunxiao.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.charts.BarChart;
import com.support.framework.base.TitleActivity;
import com.rensatra.yunxiao.util.DateRangeUtil;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * 图表活动基类
 */
public abstract class BaseChartActivity extends TitleActivity {

    public int chartMonth;
    public int chartYear;
    public String startDate;
    public String endDate;

    public PtrFrameLayout ptrFrame;
    public BarChart chart;
    public DilatingDotsProgressBar loadingBar;

    public com.github.mikephil.charting.data.BarData chartData;

    public abstract void bindViews();

    public int pageIndex = 0;

    private int[] headerColors = new int[]{
            Color.parseColor("#00BCEA")};

    /**
     * Runs after initArguments, so any chartMonth or chartYear a subclass sets there is
     * overwritten with the current month and year.
     */
    private void initSettings() {
        chartMonth = DateRangeUtil.getCurrentMonth();
        chartYear = DateRangeUtil.getCurrentYear();
    }

    float startX = 0;
    float startY = 0;
    float offsetX = 0;
    float offsetY = 0;

    public abstract void initArguments();

    public abstract void initChart();

    public abstract void initData();

    public abstract void initListeners();

    public abstract void loadData();

    /**
     * startDate and endDate are elements 0 and 1 of the same DateRangeUtil.getDateRange(4) result.
     * chart must already be assigned, by initChart at the latest.
     */
    private void initChartListeners() {
        startDate = DateRangeUtil.getDateRange(4)[0];
        endDate = DateRangeUtil.getDateRange(4)[1];
        chart.setOnTouchListener(new ChartTouchListener(this));
    }

    /**
     * Needs ptrFrame to be assigned by initChart or earlier. The header is both the visible header
     * view and a UI handler, so it gets the pull and refresh callbacks it animates from.
     */
    private void initRefreshHeader() {
        MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, 30, 0, 10);
        header.setColorSchemeColors(headerColors);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPinContent(true);

    }

    /**
     * The order matters: arguments, then the default dates, then the chart, refresh header and
     * data, then listeners, and loading last, once everything it fills exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
        initSettings();
        initChart();
        initRefreshHeader();
        initData();
        initChartListeners();
        initListeners();
        loadData();
    }
}
