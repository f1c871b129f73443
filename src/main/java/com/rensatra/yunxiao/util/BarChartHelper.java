package com.rensatra.yunxiao.util;

import android.graphics.Color;

import com.github.mikephil.charting.c.c;
import com.github.mikephil.charting.c.e;
import com.github.mikephil.charting.c.j;
import com.github.mikephil.charting.c.k;
import com.github.mikephil.charting.c.l;
import com.github.mikephil.charting.c.n;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

public class BarChartHelper {
	/**
	 * datalength must not exceed v.size(). Value i becomes bar i, labelled by n in the same order.
	 */
	public static BarData createBarDataFromList(int datalength, int maxrange,
			ArrayList<Long> v, ArrayList<String> n) {

		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

		for (int i = 0; i < datalength; i++) {
			// A null element throws on unboxing. A float holds integers exactly only up to 2^24,
			// so 16777217 plots as 16777216.
			float val = v.get(i);
			yVals1.add(new BarEntry(val, i));
		}

		BarDataSet set1 = new BarDataSet(yVals1,
				"");
		set1.a(new ZeroOmittingValueFormatter());
		set1.l(Color.rgb(255, 255, 255));
		set1.n(Color.WHITE);
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		BarData data = new BarData(n,dataSets);
		data.d(Color.WHITE);

		return data;
	}
	
	/**
	 * Array version; only the first datalength entries are read.
	 */
	public static BarData createBarDataFromArray(int datalength, int maxrange,long[] v,ArrayList<String> n) {

		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

		for (int i = 0; i < datalength; i++) {
			long val=v[i];
			yVals1.add(new BarEntry(val, i));
		}

		BarDataSet set1 = new BarDataSet(yVals1,
				"");
		set1.a(new ZeroOmittingLabelFormatter());
		set1.l(Color.rgb(255, 255, 255));
		set1.n(Color.WHITE);
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		BarData data = new BarData(n,dataSets);
		data.d(Color.WHITE);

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
		 
		 // Despite the names, leftAxis is the right axis and rightAxis is the left one.
		 l leftAxis = mChart.getAxisRight();
		 leftAxis.a(false);
		 
		 l rightAxis = mChart.getAxisLeft();
		 rightAxis.a(true);
		 
		 j xLabels = mChart.getXAxis();
		 xLabels.a(false);
		 
		 l la = mChart.getAxisRight();
		 la.e(false);
		 
		 mChart.setPinchZoom(true);
		 mChart.setBorderColor(Color.parseColor("#FFFFFFFF"));
		 mChart.setDrawBorders(false);

		 mChart.setDrawBarShadow(false);
		 mChart.setData(data);
		 
		 c mLegend = mChart.getLegend();
		 mLegend.a(e.CIRCLE);
		 mLegend.a(0f);
		 mLegend.c(Color.WHITE);
		 
		 j xAxis = mChart.getXAxis();
		 
		 xAxis.a(k.BOTTOM);
		 xAxis.a(Color.WHITE);
		 xAxis.c(Color.WHITE);
		 
		 // 12 or fewer keeps the default; 13–20 passes 1, 21–36 passes 2, 37–48 passes 3, and
		 // above 48 calls w().
		 if(size>12&&size<=20){
			 xAxis.e(1);
		 }else if(size>20&&size<=36){
			 xAxis.e(2);
		 }else if(size>36&&size<=48){
			 xAxis.e(3);
			 
		 }else if(size>48){
			 xAxis.w();
		 }
		 xAxis.a(0f);
		 xAxis.b(true);
		 
		 l leftAxis2 = mChart.getAxisLeft();
		 leftAxis2.c(Color.WHITE);
		 leftAxis2.e(12f);
		 leftAxis2.i(true);
		 leftAxis2.a(new IntAxisFormatter());
		 // The cast truncates, so 5.9 gives 5. Only values below 6 change the axis: 1 or less
		 // calls g(true), and 2–5 are passed with false.
		 int max=(int)data.j();
		 if(max<6){
			 if(max<=1){
				 leftAxis2.g(true);
			 }else{
				 leftAxis2.g(false);
				 leftAxis2.a(max, false);
			 }
			
		 }
		 
		 leftAxis2.a(n.OUTSIDE_CHART);
		 leftAxis2.f(0f);
		 mChart.c(1600);
	}
}
