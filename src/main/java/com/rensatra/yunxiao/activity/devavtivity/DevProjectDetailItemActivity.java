/*
 * Shows one person's profile with project statistics: three counts, a bar chart and a list of
 * manager rows that can be filtered by status, channel, date range and name. Two kinds of request
 * share the callbacks. requestProjectData and requestFilteredData both fetch project data under
 * projectRequestId, while bindViews fetches chart data under chartRequestId, and updateSuccess
 * routes each reply to renderProjectData or renderChartData. requestMode records which project
 * request ran last, so rendering either attaches the list adapter on an initial load or refreshes
 * it on a filtered load. initChart reads the intent and starts the first project request,
 * initListeners builds the channel tabs and list footer, and loadData wires the click and filter
 * listeners.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.github.mikephil.charting.charts.BarChart;
import com.support.common.image.ImageOptions;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.BaseChartActivity;
import com.rensatra.yunxiao.bean.ChannelData;
import com.rensatra.yunxiao.bean.ChartInfo;
import com.rensatra.yunxiao.bean.Charts;
import com.rensatra.yunxiao.bean.Ditch;
import com.rensatra.yunxiao.bean.ListData;
import com.rensatra.yunxiao.bean.MangerListData;
import com.rensatra.yunxiao.bean.ProjectListData;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.util.BarChartHelper;
import com.rensatra.yunxiao.util.DateRangeUtil;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;
import com.astuetz.PagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DevProjectDetailItemActivity extends BaseChartActivity {

	private TextView spreadNums;
	private TextView reportNums;
	private TextView dealNums;
	private TextView nameView;
	private TextView positionView;
	private TextView projectNameView;
	private ImageView avatarView;
	private PagerSlidingTabStrip pagerTab;
	private ListView listView;
	TextView stateLabel;
	LinearLayout stateContainer;
	TextView ditchLabel;
	LinearLayout ditchContainer;
	TextView dateLabel;
	LinearLayout dateContainer;
	private ScrollView scrollView;
	private RadioGroup stateGroup;
	private RadioGroup dateGroup;
	private ViewPager viewPager;
	TextView startDateView;
	TextView endDateView;
	private TextView searchButton;
	private LinearLayout searchView;
	private TextView startSearchView;
	private View searchViewLine;
	EditText searchText;
	private ProgressBar listProgressBar;
	ProgressBar progressBar;
	View firstView;
	View secondView;
	View thirdView;
	String searchKeyword;
	private TextView emptyView;

	/**
	 * Rows from the latest project reply, replaced on each successful render.
	 */
	ArrayList<MangerListData> managerLists;
	// start and end date
	String[] dateRange = new String[] { "", "" };

	/**
	 * Tab titles: an all-channels entry at index 0 followed by each channel name, so a channel's
	 * tab index is its data index plus one.
	 */
	ArrayList<String> channelNames = new ArrayList<String>();
	private UserInfo userInfo;
	private ChartInfo chartInfo;
	Ditch ditch;
	/**
	 * Tags of the latest project and chart requests, used by the callbacks to route replies.
	 */
	private String projectRequestId;
	private String chartRequestId;
	private long projectId;
	long coId;
	private int position;
	private ProjectListData projectListData;
	/**
	 * Built at field initialization with this activity; it is attached to listView only on an
	 * initial (mode 1) render.
	 */
	private MangerListAdapter managerAdapter = new MangerListAdapter(this);
	/**
	 * Set to 1 by requestProjectData and 2 by requestFilteredData, and read when the reply is
	 * rendered.
	 */
	private int requestMode;
	boolean stateFilterOn = false;
	boolean ditchFilterOn = false;
	boolean dateFilterOn = false;
	/**
	 * Status filter index from the "type" extra; it indexes both the type_text array and
	 * stateGroup's children.
	 */
	int type = 0;
	private String ditchName;
	String projectName;

	/**
	 * 隐藏或展示过滤器
	 */
	void showOrHideFilter(LinearLayout container, TextView filterView,
			View lineView, boolean showOrHide) {
		// Shown filters get a blue label and divider; hidden ones revert to grey text and a light
		// grey line.
		if (showOrHide) {
			container.setVisibility(View.VISIBLE);
			filterView.setTextColor(Color.parseColor("#00BCEA"));
			lineView.setBackgroundColor(Color.parseColor("#00BCEA"));
		} else {
			container.setVisibility(View.GONE);
			filterView.setTextColor(Color.parseColor("#999999"));
			lineView.setBackgroundColor(Color.parseColor("#DDDDDD"));
		}
	}

	void showDateDialog(TextView dateView) {
		// Opens on today's date; Calendar months are zero-based, which is what DatePickerDialog
		// expects. The listener gets the same Calendar and the view to fill, and the year, month
		// and day fields are overwritten on each call.
		final Calendar c = Calendar.getInstance(Locale.CHINA);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerListener listener = new DatePickerListener(
				this, c, dateView);
		DatePickerDialog dialog = new DatePickerDialog(this, listener, year,
				month, day);
		dialog.show();
	}

	private ArrayList<String> days;
	private long[] nums;
	private int year;
	private int month;
	private int day;

	private void renderProjectData(int requestMode) {
		// When the reply or its data is missing nothing is rendered, and the progress views stay
		// as they were.
		if (projectListData == null || projectListData.getData() == null)
			return;
		projectNameView.setText(projectListData.getData().getProject_name());
		projectName = projectListData.getData().getProject_name();
		ListData data = projectListData.getData();
		// getData() is non-null past the guard above; a null getCharts() only skips the chart.
		if (data != null) {
			spreadNums.setText(data.getTuguang() + "");
			reportNums.setText(data.getYixiang() + "");
			dealNums.setText(data.getChengjiao() + "");
			Charts charts = data.getCharts();
			if (charts != null) {
				days = charts.getDay();
				nums = charts.getNum();
				if (days != null && nums != null) {
					for (int i = 0; i < days.size(); i++) {
						// Each label is trimmed to its characters from index 6, so a 10-character
						// label keeps its last 4; this is done in place on the reply's list.
						days.set(i, days.get(i).substring(6, days.get(i).length()));
					}
					chartData = BarChartHelper.createBarDataFromArray(
							days.size(), 1000, nums, days);
					BarChartHelper.styleBarChart(chart, chartData, days.size());
					chart.setVisibility(View.VISIBLE);
				}
			}

			// The search bar is hidden by default and shown only for more than 5 rows: 6 rows show
			// it, 5 keep it hidden.
			searchView.setVisibility(View.GONE);
			searchViewLine.setVisibility(View.GONE);
			managerLists = projectListData.getData().getManager_lists();
			if (managerLists != null) {
				// Footer text is cleared first so a message from an earlier empty reply does not
				// linger.
				emptyView.setText("");
				if (managerLists.size() > 5) {
					searchView.setVisibility(View.VISIBLE);
					searchViewLine.setVisibility(View.VISIBLE);
				}else if (managerLists.size()<=0) {
					emptyView.setText("暂无数据");
				}
				// Mode 1 attaches the adapter; mode 2 only notifies it, and does nothing when no
				// adapter is attached yet.
				if (requestMode == 1) {
					listView.setAdapter(managerAdapter);
				} else {
					if (listView.getAdapter() != null) {
						managerAdapter.notifyDataSetChanged();
					}
				}
			}else {
				emptyView.setText("暂无数据");
			}

            // The list sits inside the ScrollView, so the view scrolls back to the top and the
            // list is resized to fit all its rows.
            scrollView.smoothScrollTo(0, 0);
            measureListHeight(listView);
            // All three progress views are hidden together, whichever one the request showed.
            listProgressBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            loadingBar.hideNow();
        }
	}

	private void renderChartData() {
		if (chartInfo == null || chartInfo.getData() == null)
			return;
		nums = chartInfo.getData().getNum();
		days = chartInfo.getData().getDay();
		// Same trimming as in the project render, from index 6 of each label.
		for (int i = 0; i < days.size(); i++) {
			days.set(i, days.get(i).substring(6, days.get(i).length()));
		}
		spreadNums.setText(chartInfo.getData().getTuguang() + "");
		reportNums.setText(chartInfo.getData().getYixiang() + "");
		dealNums.setText(chartInfo.getData().getChengjiao() + "");
		// The second argument here is 100, where renderProjectData passes 1000.
		chartData = BarChartHelper.createBarDataFromArray(days.size(), 100,
				nums, days);
		BarChartHelper.styleBarChart(chart, chartData, days.size());
		loadingBar.hideNow();
		chart.setVisibility(View.VISIBLE);
	}

	private void requestProjectData() {
		// The initial load uses the full-screen loading indicator and sends the type and coId
		// fields with the current dateRange.
		loadingBar.showNow();
		Map<String, String> map = new HashMap<String, String>();
		map.put("chart_type", "1");
		map.put("co_id", coId + "");
		map.put("project_id", projectId + "");
		map.put("type", type + "");
		map.put("start_time", dateRange[0] + "");
		map.put("end_time", dateRange[1] + "");
		PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
		postMapJsonReq.setCls(ProjectListData.class);
		postMapJsonReq.setParams(map);
		postMapJsonReq
				.setUrl("http://app.example/cloud_sales/project-data");
		projectRequestId = launchRequest(postMapJsonReq, this);
		// Marks the reply as an initial load so renderProjectData attaches the adapter.
		requestMode = 1;
	}

	/**
	 * The parameters type and coId shadow the fields, so the values passed in are sent; projectId
	 * still comes from the field.
	 */
	public void requestFilteredData(long type, long coId, String startDate,
			String endDate, String customerName) {
		progressBar.setVisibility(View.VISIBLE);
		Map<String, String> map = new HashMap<String, String>();
		map.put("auth_client", "app");
		map.put("chart_type", "1");
		map.put("co_id", coId + "");
		map.put("project_id", projectId + "");
		map.put("start_time", startDate);
		map.put("end_time", endDate);
		map.put("type", type + "");
		// A null name is sent as an empty string, so the parameter is always present.
		if (customerName != null) {
			map.put("customer_name", customerName);
		}else {
			map.put("customer_name", "");
		}
		PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
		postMapJsonReq.setCls(ProjectListData.class);
		postMapJsonReq.setParams(map);
		postMapJsonReq
				.setUrl("http://app.example/cloud_sales/project-data");
		projectRequestId = launchRequest(postMapJsonReq, this);
		// Marks the reply as a filtered load so the existing adapter is only notified.
		requestMode = 2;
	}

	// ListView嵌套时优化高度
	public void measureListHeight(ListView listView) {
		// After initListeners adds the footer, getAdapter returns the adapter that wraps it, so
		// the footer row is counted and measured too.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null || listAdapter.getCount() <= 0) {
			return;
		}
		// 计算每个item的高度
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		// 修改listView的height属性
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// One divider per counted row is added; 3 rows of 100 px with 2 px dividers give 306 px.
		params.height = totalHeight + listView.getDividerHeight()
				* (listAdapter.getCount());
		listView.setLayoutParams(params);
	}

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_dev_project_detail_item);
    }

	@Override
	public void initChart() {
		avatarView = (ImageView) findViewById(R.id.userIcon);
		nameView = (TextView) findViewById(R.id.userName);
		positionView = (TextView) findViewById(R.id.position);
		projectNameView = (TextView) findViewById(R.id.project_name);
		chart = (BarChart) findViewById(R.id.barChart);
		loadingBar = (DilatingDotsProgressBar) findViewById(R.id.myProgress);
		spreadNums = (TextView) findViewById(R.id.spread_nums);
		reportNums = (TextView) findViewById(R.id.report_nums);
		dealNums = (TextView) findViewById(R.id.deal_nums);
		// allState
		stateLabel = (TextView) findViewById(R.id.button_all_state);
		stateContainer = (LinearLayout) findViewById(R.id.view_all_state);
		// allDitch
		ditchLabel = (TextView) findViewById(R.id.button_all_ditch);
		ditchContainer = (LinearLayout) findViewById(R.id.view_all_ditch);
		// allDate
		dateLabel = (TextView) findViewById(R.id.button_all_date);
		dateContainer = (LinearLayout) findViewById(R.id.view_all_date);
		// allState
		stateGroup = (RadioGroup) findViewById(R.id.view_all_state);
		// allDitch
		pagerTab = (PagerSlidingTabStrip) findViewById(R.id.pagerSlidingTab);
		// allDate
		dateGroup = (RadioGroup) findViewById(R.id.searchedByDate);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		startDateView = (TextView) findViewById(R.id.start_date);
		endDateView = (TextView) findViewById(R.id.end_date);
		searchButton = (TextView) findViewById(R.id.search);
		// searchText
		searchView = (LinearLayout) findViewById(R.id.searchView);
		searchText = (EditText) findViewById(R.id.searchText);
		startSearchView = (TextView) findViewById(R.id.startSearch);
		searchViewLine = findViewById(R.id.searchViewLine);
		ptrFrame = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		listView = (ListView) findViewById(R.id.myListView);
		listProgressBar = (ProgressBar) findViewById(R.id.listView_progressBar);
		progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
		firstView = findViewById(R.id.view1);
		secondView = findViewById(R.id.view2);
		thirdView = findViewById(R.id.view3);
		// Extras are read after the views are found so they can be applied to labels and radio
		// buttons at once; coId comes from the "ditch_id" extra.
		type = getIntent().getIntExtra("type", 0);
		projectId = getIntent().getLongExtra("project_id", 0);
		position = getIntent().getIntExtra("position", 0);
		ditchName = getIntent().getStringExtra("ditch_name");
		coId = getIntent().getLongExtra("ditch_id", 0);
		setTitleText("人员信息");
		Resources resource = getResources();
		// type must be a valid index into both the type_text array and stateGroup's children.
		stateLabel.setText(resource.getStringArray(R.array.type_text)[type]);
		// stateGroup
		((RadioButton) (stateGroup.getChildAt(type))).setChecked(true);
		ditchLabel.setText(ditchName);
		// The "is_today" extra chooses between range 1 with the today option and range 4 with the
		// month option; dateRange then feeds the first request.
		boolean isToday = getIntent().getBooleanExtra("is_today", false);
		if (isToday) {
			dateRange = DateRangeUtil.getDateRange(1);
			dateLabel.setText("今日");
			dateGroup.check(R.id.searchedByToday);
		} else {
			dateRange = DateRangeUtil.getDateRange(4);
			dateLabel.setText("本月");
			dateGroup.check(R.id.searchedByMonth);
		}
		// First project load, rendered as mode 1.
		requestProjectData();
	}

    @Override
    public void initData() {
        ptrFrame.setPtrHandler(new PtrRefreshListener(this));
    }

	@Override
	public void initListeners() {
		// The profile comes from the app-wide user info; the header keeps its layout values when
		// that info or its data is null.
		userInfo = YunXiaoApp.userInfo;
		if (userInfo != null && userInfo.getData() != null) {
			ImageLoader.getInstance().displayImage(userInfo.getData().getHead_pic(),
					avatarView, ImageOptions.headOptions);
			nameView.setText(userInfo.getData().getReal_name());
			positionView.setText(userInfo.getData().getPosition());
		}
		// Index 0 is always the all-channels entry, so the size check below is always true.
		channelNames.add("全部渠道");
		if (YunXiaoApp.ditch != null) {
			ditch = YunXiaoApp.ditch;
			if (ditch.getData() != null && ditch.getData().size() > 0) {
				for (int i = 0; i < ditch.getData().size(); i++) {
					channelNames.add(((ChannelData) ditch.getData().get(i)).getName());
				}
			}
		}
		// A non-empty ditchName wins; an empty one is kept only when no channels loaded, and
		// otherwise the first real channel name is shown. For example, an empty name with 3
		// channels shows channelNames.get(1).
		if (ditchName != null && (!"".equals(ditchName) || channelNames.size() <= 1)) {
			ditchLabel.setText(ditchName);
		} else if (channelNames.size() > 1) {
			ditchLabel.setText(channelNames.get(1));
		}
		if (channelNames.size() > 0) {
			viewPager.setAdapter(new ChannelPagerAdapter(this));
			pagerTab.setViewPager(viewPager);
			pagerTab.setIndicatorColor(Color.TRANSPARENT);
			pagerTab.setDividerColor(Color.TRANSPARENT);
			// Maps position to a tab: the last index selects the all-channels tab 0, -1 selects
			// tab 1, and any other position shifts by one. With 4 entries, position 3 gives tab 0
			// and position 0 gives tab 1; with only the all-channels entry, position 0 gives tab
			// 0.
			if (position == channelNames.size() - 1) {
				viewPager.setCurrentItem(0);
			} else if (position == -1) {
				viewPager.setCurrentItem(1);
			} else {
				viewPager.setCurrentItem(position + 1);
			}
		}
		// The footer is built in code, and renderProjectData uses its text as the empty-state
		// message.
		emptyView = new TextView(this);
		emptyView.setText("");
		emptyView.setTextSize(15);
		emptyView.setTextColor(Color.GRAY);
		emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
		emptyView.setPadding(0, 40, 0, 40);
		listView.addFooterView(emptyView);
	}


	@Override
	public void loadData() {
		spreadNums.setOnClickListener(new SortModeOneClickListener(this));
		reportNums.setOnClickListener(new SortModeTwoClickListener(this));
		dealNums.setOnClickListener(new SortModeThreeClickListener(this));
		// allState
		stateLabel.setOnClickListener(new StatusToggleListener(this));
		// allDitch
		ditchLabel.setOnClickListener(new ChannelToggleListener(this));
		// allDate
		dateLabel.setOnClickListener(new DateToggleListener(this));
		// allState
		stateGroup.setOnCheckedChangeListener(new StatusCheckedChangeListener(this));
		// allDitch
		pagerTab.setOnPageChangeListener(new ChannelPageChangeListener(this));
		// allDate
		dateGroup.setOnCheckedChangeListener(new DateRangeCheckedListener(this));
		startDateView.setOnClickListener(new StartDateClickListener(this));
		endDateView.setOnClickListener(new EndDateClickListener(this));
		searchButton.setOnClickListener(new SearchDateConfirmListener(this));
		listView.setOnItemClickListener(new ListItemClickListener(this));
		startSearchView.setOnClickListener(new NameSearchClickListener(this));
	}

	@Override
	public void bindViews() {
		// The chart request uses the inherited pageIndex and dates, not dateRange, and its own tag
		// so its reply reaches renderChartData.
		loadingBar.showNow();
		chart.setVisibility(View.INVISIBLE);
		Map<String, String> map = new HashMap<String, String>();
		map.put("auth_client", "app");
		map.put("chart_type", "1");
		map.put("project_id", projectId + "");
		map.put("co_id", coId + "");
		map.put("status_type", pageIndex + "");
		map.put("start_time", startDate);
		map.put("end_time", endDate);
		PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
		postMapJsonReq.setCls(ChartInfo.class);
		postMapJsonReq.setParams(map);
		postMapJsonReq
				.setUrl("http://app.example/cloud_sales/index-charts");
		chartRequestId = launchRequest(postMapJsonReq, this);
	}

	@Override
	public void updateHttpFail(String type) {
		super.updateHttpFail(type);
		// Only failures of the project request are handled here; a failed chart request gets just
		// the base handling.
		if (type.equals(projectRequestId)) {
			ptrFrame.refreshComplete();
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void updateResponseError(String type, String msg) {
		super.updateResponseError(type, msg);
		if (type.equals(projectRequestId)) {
			ptrFrame.refreshComplete();
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void updateSuccess(String type, RespondInterface result) {
		super.updateSuccess(type, result);
		// Each reply is matched to its request by tag and cast to the class set on that request.
		if (type.equals(projectRequestId)) {
			projectListData = (ProjectListData) result;
			ptrFrame.refreshComplete();
			renderProjectData(requestMode);
		} else if (type.equals(chartRequestId)) {
			chartInfo = (ChartInfo) result;
			ptrFrame.refreshComplete();
			renderChartData();
		}
	}


}
