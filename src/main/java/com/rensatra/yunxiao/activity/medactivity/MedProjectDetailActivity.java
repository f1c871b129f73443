/*
 * Shows a project board with a bar chart of counts over a date range, summary counts and a list
 * page placed in a frame. BaseChartActivity drives it through hooks. initChart finds the views,
 * reads the cached home summary, sets the date range and starts the chart request. It then adds
 * the list page to the frame. initListeners fills the counts from the cache, loadData attaches the
 * click handlers, and initData sets the pull-refresh handler. Every chart-request reply, success
 * or failure, ends the loading state. Only the reply whose tag matches is bound into the chart.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.BaseChartActivity;
import com.rensatra.yunxiao.bean.ChartInfo;
import com.rensatra.yunxiao.bean.HomeData;
import com.rensatra.yunxiao.bean.HomeInfo;
import com.rensatra.yunxiao.fragment.mediationfrag.ProjectDetailPager;
import com.rensatra.yunxiao.util.BarChartHelper;
import com.rensatra.yunxiao.util.DateRangeUtil;
import com.rensatra.yunxiao.util.JsonUtils;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MedProjectDetailActivity extends BaseChartActivity
	{
		/**
		 * Holds the list page's root view. It is public so helpers outside this class can swap the
		 * page shown.
		 */
		public FrameLayout contentFrame;
		TextView spreadNumText, reportNumText, firstVisitNumText, dealNumText;
		private HomeInfo homeInfo;
		HomeData homeData;
		ScrollView scrollView;
		/**
		 * Labels from the last chart reply, cut down in bindChart before they are used as x-axis
		 * labels.
		 */
		private ArrayList<String> dayLabels;//日
		private long[] numValues;
		private String requestTag;
		View projectListView;
		private ProjectDetailPager projectBoardView;


		@SuppressLint("NewApi")
		private void attachContent(View mContentView)
			{
				// The reveal starts at the view's centre and grows to a radius equal to its
				// height. Example: a 400×300 view reveals from (200, 150) out to 300 px.
				int cx = mContentView.getWidth() / 2;
				int cy = mContentView.getHeight() / 2;
				int finalRadius = mContentView.getHeight();
				Animator anim;
				// Below API 21 there is no circular reveal, so the view is just made visible.
				if (Build.VERSION.SDK_INT < 21)
					{
						mContentView.setVisibility(View.VISIBLE);
					}else
					{
						anim = ViewAnimationUtils.createCircularReveal(mContentView, cx, cy, 0, finalRadius);
						anim.setDuration(500);
						anim.setInterpolator(new AccelerateDecelerateInterpolator());
						anim.addListener(new ProjectTabAnimatorListener(this, mContentView));
						anim.start();
					}
			}

		final void initSettings()
			{
				projectBoardView = new ProjectDetailPager(this, null, -1, 0);
				// The pager's root view is kept so that it can be added here and swapped later
				// through setDate.
				projectListView = projectBoardView.rootView;
				setTitleText("楼盘列表");
				contentFrame.addView(projectListView);
			}

		// Records the page now shown, which a pull-refresh takes out of contentFrame.
		final void setDate(View view)
			{
				projectListView = view;
			}

		//请求结束后隐藏加载动画，显示图表并结束刷新
		private void initChartListeners()
			{
				// Reverses what bindViews did before the request: the dots stop, the chart is
				// shown again and the refresh ends.
				loadingBar.hideNow();
				chart.setVisibility(View.VISIBLE);
				ptrFrame.refreshComplete();
			}

		protected void bindChart(ChartInfo chartInfo)
			{
				// If the reply has no data, the chart and the counts are left as they were.
				if (null == chartInfo || chartInfo.getData() == null)
					{
						return;
					}
				//初始化数据
				numValues = chartInfo.getData().getNum();
				dayLabels = chartInfo.getData().getDay();
				if (dayLabels != null && numValues != null)
					{
						//重新设置dayLabels,以及xAxis
						for (int i = 0; i < dayLabels.size(); i++)
							{
								// Drops the first six characters of each label in place. Example:
								// a 10-character label keeps its last four characters.
								dayLabels.set(i, dayLabels.get(i).substring(6, dayLabels.get(i).length()));
							}
						// The chart is rebuilt only when both labels and values came back. The
						// three counts below are set either way.
						chartData = BarChartHelper.createBarDataFromArray(dayLabels.size(), 1000, numValues, dayLabels);
						BarChartHelper.styleBarChart(chart, chartData, dayLabels.size());
					}
				//绑定拓展、报备、成交人数
				spreadNumText.setText(chartInfo.getData().getTuguang() + "");
				reportNumText.setText(chartInfo.getData().getYixiang() + "");
				dealNumText.setText(chartInfo.getData().getChengjiao() + "");
			}

		@Override
		public void initArguments()
			{
				setContentView(R.layout.activity_dev_project_detail);
			}

		@Override
		public void initChart()
			{
				// The home summary is read from a stored JSON preference. initListeners checks it
				// and its data for null before using them.
				homeInfo = JsonUtils.fromJson(PrefsHelper.getString("homeInfo"), HomeInfo.class);
				chart = (BarChart)findViewById(R.id.barChart);
				loadingBar = (DilatingDotsProgressBar)findViewById(R.id.progress);
				spreadNumText = (TextView)findViewById(R.id.spread_nums);
				reportNumText = (TextView)findViewById(R.id.report_nums);
				firstVisitNumText = (TextView)findViewById(R.id.firstVisit_nums);
				dealNumText = (TextView)findViewById(R.id.deal_nums);
				ptrFrame = (PtrFrameLayout)findViewById(R.id.ptrFrameLayout);
				scrollView = (ScrollView)findViewById(R.id.scrollView);
				contentFrame = (FrameLayout)findViewById(R.id.frameLayout);
				chartMonth = DateRangeUtil.getCurrentMonth();
				chartYear = DateRangeUtil.getCurrentYear();
				// getDateRange(4) is called twice, taking index 0 as the start and index 1 as the
				// end of the requested range.
				startDate = DateRangeUtil.getDateRange(4)[0];
				endDate = DateRangeUtil.getDateRange(4)[1];
				//请求图表数据
				bindViews();
				//初始化左右滑动界面
				initSettings();
			}

		@Override
		public void initData()
			{
				ptrFrame.setPtrHandler(new ProjectPullRefreshListener(this));
			}

		@Override
		public void initListeners()
			{
				// Relies on initChart having already found the count views. Without a cached
				// summary the counts stay as in the layout.
				if (homeInfo != null)
					{
						homeData = homeInfo.getData();
						if (homeData != null)
							{
								//绑定报备，拓展，成交人数
								spreadNumText.setText(homeData.getTuguang() + "");
								reportNumText.setText(homeData.getYixiang() + "");
								firstVisitNumText.setText(homeData.getShoufang() + "");
								dealNumText.setText(homeData.getChengjiao() + "");
							}
					}
			}

		@Override
		public void loadData()
			{
				// The first-visit count gets no click handler, unlike the other three counts.
				spreadNumText.setOnClickListener(new ProjectStatusAllListener(this));
				reportNumText.setOnClickListener(new ProjectStatusTwoListener(this));
				dealNumText.setOnClickListener(new ProjectStatusThreeListener(this));
				getTitleBar().setLeftClickListener(new ProjectDetailToggleListener(this));
			}

		@Override
		public void bindViews()
			{
				// The chart stays hidden, with dots showing, until a reply of either kind reaches
				// initChartListeners.
				loadingBar.showNow();
				chart.setVisibility(View.INVISIBLE);
				GetMapJsonReq chartRequest = new GetMapJsonReq();
				Map paramsChart = new HashMap<String, String>();
				paramsChart.put("auth_client", "app");
				// status_type takes pageIndex as it is when the request is built, so each new call
				// sends the current value.
				paramsChart.put("status_type", String.valueOf(pageIndex));
				paramsChart.put("start_time", startDate);
				paramsChart.put("end_time", endDate);
				chartRequest.setParams(paramsChart);
				chartRequest.setUrl("http://api.sales.example/cloud_sales/agency/index-charts");
				chartRequest.setCls(ChartInfo.class);
				requestTag = launchRequest(chartRequest, this);
			}

		@Override
		protected void onDestroy()
			{
				super.onDestroy();
				// Needs initSettings to have run, because projectBoardView is only created there.
				projectBoardView.setDestroyed(true);
			}

		@Override
		public void updateHttpFail(String port)
			{
				super.updateHttpFail(port);
				initChartListeners();
			}

		@Override
		public void updateSuccess(String port, RespondInterface res)
			{
				super.updateSuccess(port, res);
				// The loading state ends on every reply before the tag check, so a reply to
				// another request also shows the chart.
				initChartListeners();
				if (port.equals(requestTag))
					{
						bindChart((ChartInfo)res);
					}
			}
	}
