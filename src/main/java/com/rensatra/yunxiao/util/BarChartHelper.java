/*
 * Turns a series of counts and their x labels into one white BarDataSet, then fits a BarChart to
 * show it. styleBarChart takes the BarData from either create method and sets it on the chart. It
 * turns touch off, keeps only the left axis, and formats labels as whole numbers. It also reads
 * the data's y maximum to pick the y label count and picks x label skipping from the bar count.
 */
package com.rensatra.yunxiao.util;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

public class BarChartHelper {
	/**
	 * Reads the first datalength values of v, so v must hold at least that many. Entry i gets x
	 * index i, which pairs it with label n.get(i) inside BarData.
	 */
	public static BarData createBarDataFromList(int datalength, int maxrange,
			ArrayList<Long> v, ArrayList<String> n) {

		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

		for (int i = 0; i < datalength; i++) {
			// Unboxing a null element throws. Converting long to float can round values above
			// 16,777,216.
			float val = v.get(i);
			yVals1.add(new BarEntry(val, i));
		}

		BarDataSet set1 = new BarDataSet(yVals1,
				"");
		// Bars whose value truncates to 0 get no text above them.
		set1.setValueFormatter(new ZeroOmittingValueFormatter());
		set1.setColor(Color.rgb(255, 255, 255));
		set1.setValueTextColor(Color.WHITE);
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		BarData data = new BarData(n,dataSets);
		data.setValueTextColor(Color.WHITE);

		return data;
	}
	
	/**
	 * Array form of createBarDataFromList. Its labels use ZeroOmittingLabelFormatter, which
	 * follows the same truncate-and-blank rule.
	 */
	public static BarData createBarDataFromArray(int datalength, int maxrange,long[] v,ArrayList<String> n) {

		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

		for (int i = 0; i < datalength; i++) {
			long val=v[i];
			yVals1.add(new BarEntry(val, i));
		}

		BarDataSet set1 = new BarDataSet(yVals1,
				"");
		set1.setValueFormatter(new ZeroOmittingLabelFormatter());
		set1.setColor(Color.rgb(255, 255, 255));
		set1.setValueTextColor(Color.WHITE);
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		BarData data = new BarData(n,dataSets);
		data.setValueTextColor(Color.WHITE);

		return data;
	}
	
	public static void styleBarChart(BarChart mChart,BarData data,int size) {
		mChart.setDescription("");
		mChart.setNoDataTextDescription("You need to provide data for the chart.");
		mChart.setNoDataText("没有数据!");
		 mChart.setDrawGridBackground(false);
		 mChart.setGridBackgroundColor(0x70FFFFFF);
		 
		 mChart.setTouchEnabled(false);
		 mChart.setDragEnabled(false);
		 mChart.setScaleEnabled(false);
		 
		 YAxis leftAxis = mChart.getAxisRight();
		 leftAxis.setEnabled(false);
		 
		 YAxis rightAxis = mChart.getAxisLeft();
		 rightAxis.setEnabled(true);
		 
		 XAxis xLabels = mChart.getXAxis();
		 xLabels.setEnabled(false);
		 
		 YAxis la = mChart.getAxisRight();
		 la.setDrawLimitLinesBehindData(false);
		 
		 mChart.setPinchZoom(true);
		 mChart.setBorderColor(Color.parseColor("#FFFFFFFF"));
		 mChart.setDrawBorders(false);

		 mChart.setDrawBarShadow(false);
		 mChart.setData(data);
		 
		 Legend mLegend = mChart.getLegend();
		 mLegend.setForm(LegendForm.CIRCLE);
		 mLegend.setXOffset(0f);
		 mLegend.setTextColor(Color.WHITE);
		 
		 XAxis xAxis = mChart.getXAxis();
		 
		 xAxis.setPosition(XAxisPosition.BOTTOM);
		 xAxis.setTextColor(Color.WHITE);
		 xAxis.setAxisLineColor(Color.WHITE);
		 
		 // Example: 30 bars falls in 21..36, so 2 labels are skipped and every third is drawn. 12
		 // or fewer leaves the skip setting as it was, and above 48 skipping goes back to
		 // automatic.
		 if(size>12&&size<=20){
			 xAxis.setLabelsToSkip(1);
		 }else if(size>20&&size<=36){
			 xAxis.setLabelsToSkip(2);
		 }else if(size>36&&size<=48){
			 xAxis.setLabelsToSkip(3);
			 
		 }else if(size>48){
			 xAxis.resetLabelsToSkip();
		 }
		 xAxis.setXOffset(0f);
		 xAxis.setDrawGridLines(true);
		 
		 YAxis leftAxis2 = mChart.getAxisLeft();
		 leftAxis2.setAxisLineColor(Color.WHITE);
		 leftAxis2.setTextSize(12f);
		 leftAxis2.setStartAtZero(true);
		 leftAxis2.setValueFormatter(new IntAxisFormatter());
		 // The cast truncates, so a max of 4.7 becomes 4 and gives 4 labels. A max of 1 or 0 shows
		 // only the min and max labels. A max of 6 or more keeps the axis's own label count.
		 int max=(int)data.getYMax();
		 if(max<6){
			 if(max<=1){
				 leftAxis2.setShowOnlyMinMax(true);
			 }else{
				 leftAxis2.setShowOnlyMinMax(false);
				 leftAxis2.setLabelCount(max, false);
			 }
			
		 }
		 
		 leftAxis2.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
		 leftAxis2.setAxisMinValue(0f);
		 // Bars grow upward over 1600 ms.
		 mChart.animateY(1600);
	}
}
