/*
 * Shows one project's detail screen, with the signed-in user's header, a monthly bar chart, three
 * summary counts and a list of managers, all driven by network responses. The init methods bind
 * the views, read project_id, type and is_today from the intent, set the date ranges and fire the
 * first project request. Filter listeners in the same package share the package-visible fields,
 * such as type, dateRange and the date text views, and call requestCustomerData or bindViews. Each
 * request stores the key that launchRequest returns. updateSuccess and updateHttpFail match that
 * key to pick the handler: project data, a customer-filtered refresh, or chart data.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.app.DatePickerDialog;
import android.graphics.Color;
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

import com.github.mikephil.charting.charts.BarChart;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.common.image.ImageOptions;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.BaseChartActivity;
import com.rensatra.yunxiao.bean.ChartInfo;
import com.rensatra.yunxiao.bean.Charts;
import com.rensatra.yunxiao.bean.ChartsData;
import com.rensatra.yunxiao.bean.MangerListData;
import com.rensatra.yunxiao.bean.MediationListData;
import com.rensatra.yunxiao.bean.MediationProjectListData;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.util.BarChartHelper;
import com.rensatra.yunxiao.util.DateRangeUtil;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MedProjectDetailItemActivity extends BaseChartActivity {
	/**
	 * Read from the "project_id" intent extra in initChart, defaulting to 0, and sent with every
	 * request this screen makes.
	 */
	private long projectId;
	
	private ImageView userIconView;
	private TextView userNameText;
	private TextView positionText;
	private TextView projectNameText;
	
	private TextView dateText;
	TextView startDateText;
	TextView endDateText;
	private TextView searchButton;
	private TextView startSearchButton;
	
	private TextView spreadNumsText;
	private TextView reportNumsText;
	private TextView dealNumsText;
	
    private ScrollView scrollView;
	private ListView listView;
	
	/**
	 * Index of the selected status filter. It picks both the label from R.array.type_text and the
	 * checked child of allStateGroup, so it must be a valid index for both.
	 */
	int type = 0;
	/**
	 * Start and end time strings sent by initSettings. initChart replaces them with
	 * DateRangeUtil.getDateRange(1) or getDateRange(4), depending on the is_today extra.
	 */
	String[] dateRange = new String[]{"", ""};
	
	/**
	 * Built with this activity when the field is created. It is attached to the list only on the
	 * first project response (load 1); later responses just notify it.
	 */
	private ProjectDetailListAdapter managerAdapter = new ProjectDetailListAdapter(this);
	
	/**
	 * Replaced with the manager list from each project or customer response. A response without a
	 * list sets it to null.
	 */
	ArrayList<MangerListData> managerList;
	private RadioGroup allStateGroup;
	private RadioGroup dateRadioGroup;
	private RadioButton disableRadio;
	
	EditText searchEditText;
	
	TextView allStateText;
    LinearLayout allStateView;
    TextView allDateText;
    LinearLayout allDateView;
    
    private LinearLayout allNumView;
    
    private View searchViewLine;
    
    View divider1;
    private View divider2;
    View divider3;
    
    private LinearLayout searchView;
    
    ProgressBar progressBar;
    
    String pendingKey;
	
    long coId;
    
    /**
     * 网络返回相关
     */
    private String projectRequestKey;
    /**
     * Each key is compared in updateSuccess and updateHttpFail to tell which request a callback
     * belongs to. A newer request of the same kind overwrites the key.
     */
    private String customerRequestKey;
    private String chartRequestKey;
    
    // monthly chart values
    private ArrayList<String> dayLabels;
    /**
     * Parallel to dayLabels: both come from the same response and are handed together to
     * BarChartHelper.createBarDataFromArray.
     */
    private long[] numValues;
    /**
     * Set to today's date each time showDatePicker opens, and used as the dialog's starting date.
     */
    private int calYear;
	private int calMonth;
	private int calDay;
    
	private UserInfo userInfo;
	
	boolean hasSearchedDay = false;
	boolean hasSearchedState = false;
	boolean hasSearchedRange = false;
	/**
	 * http request for project data
	 */
	private void initSettings() {
		// Shows the dots loader. showMediationData or updateHttpFail hides it when this project
		// request ends.
		loadingBar.showNow();
		PostMapJsonReq postMapReq = new PostMapJsonReq();
        Map<String, String> params = new HashMap<String, String>();
        params.put("chart_type", "1");
        params.put("project_id", projectId + "");
        params.put("type", type + "");
        params.put("start_time", dateRange[0] + "");
        params.put("end_time", dateRange[1] + "");
        postMapReq.setParams(params);
        postMapReq.setUrl("https://api.example/cloud_sales/agency/project-data");
        postMapReq.setCls(MediationProjectListData.class);
		// Load 1 in updateSuccess, so the response attaches the adapter to the list.
		projectRequestKey = launchRequest(postMapReq, this);
	}

	/**
	 * 刷新经纪人列表的方法
	 * @param type 监听的type
	 */
	public void requestCustomerData(long type, long posting, String startTime, String endTime, String customerName) {
		// The type argument, not the field, goes into the "type" parameter below. The posting
		// argument is not sent.
		progressBar.setVisibility(1);
		PostMapJsonReq postMapReq = new PostMapJsonReq();
		Map<String, String> params = new HashMap<String, String>();
		params.put("auth_client", "app");
		params.put("chart_type", "1");
		params.put("project_id", projectId + "");
		params.put("start_time", startTime);
		params.put("end_time", endTime);
        params.put("type", type + "");
        // A null name is sent as an empty customer_name, so the server always receives the key.
        if (customerName != null )
        	params.put("customer_name", customerName + "");
        else params.put("customer_name", "");
        postMapReq.setParams(params);
        postMapReq.setUrl("https://api.example/cloud_sales/agency/project-data");
        postMapReq.setCls(MediationProjectListData.class);
        // Its response is handled by showMediationData with load 2, which refreshes the attached
        // adapter instead of setting a new one.
        customerRequestKey = launchRequest(postMapReq, this);
	}
	/**
	 * Shows or hides one filter panel and colours its tab text and underline to match. The colours
	 * are highlight when shown and grey when hidden.
	 */
	void setTabState(LinearLayout view, TextView textView, View line, boolean isShow) {
		if (isShow) {
			view.setVisibility(View.VISIBLE);
			textView.setTextColor(Color.parseColor("#00BCEA"));
			line.setBackgroundColor(Color.parseColor("#00BCEA"));//浅蓝底线
		} else {
			view.setVisibility(View.GONE);
			textView.setTextColor(Color.parseColor("#999999"));//灰色
			line.setBackgroundColor(Color.parseColor("#DDDDDD"));//底线
		}
	}
	/**
	 * show the date picker dialog
	 */
	void showDatePicker(TextView view) {
        // The same calendar instance goes to the listener, so the picked date can be applied to it
        // and written into the given text view.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calYear = calendar.get(Calendar.YEAR);
        calMonth = calendar.get(Calendar.MONTH);
        calDay = calendar.get(Calendar.DAY_OF_MONTH);
        ProjectItemDateSetListener dialogDateListener = new ProjectItemDateSetListener(this, calendar, view);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dialogDateListener, calYear, calMonth, calDay);
        datePickerDialog.show();
    }
	
	private void showChartInfo(ChartInfo chart_info) {
		// The loader is hidden and the chart shown before the null checks, so an empty response
		// still ends the loading state.
		this.loadingBar.hideNow();
		chart.setVisibility(View.VISIBLE);
		if (chart_info == null || chart_info.getData() == null) {
			return;
		}
		dateText.setText(chartYear + "年 " + chartMonth + "月数据");
        numValues = chart_info.getData().getNum();
        dayLabels = chart_info.getData().getDay();
        if (dayLabels == null || numValues == null) {
        	return;
        }
        // Each day label is cut in place to drop its first six characters; a ten-character label
        // keeps its last four. Labels shorter than six characters make substring throw.
        for (int i = 0; i < dayLabels.size(); ++ i) {
        	dayLabels.set(i, dayLabels.get(i).substring(6, dayLabels.get(i).length()));
        }
        
        spreadNumsText.setText(chart_info.getData().getTuguang() + "");
        reportNumsText.setText(chart_info.getData().getYixiang() + "");
        dealNumsText.setText(chart_info.getData().getChengjiao() + "");
        // The day count sets the bar count. 100 is passed as the second argument here, while
        // showMediationData passes 1000.
        chartData = BarChartHelper.createBarDataFromArray(dayLabels.size(), 100, numValues, dayLabels);
        BarChartHelper.styleBarChart(chart, chartData, dayLabels.size());
	}
	private void showMediationData(MediationProjectListData projectInfo, int load) {
		// All three loading indicators are cleared before the null check, so a pull-to-refresh
		// ends even when the response carries no data.
		progressBar.setVisibility(View.GONE);
		this.loadingBar.hideNow();
		ptrFrame.refreshComplete();
		// After this check mediationListData is never null, so the check on the next line only
		// guards against a missing charts object.
		if (projectInfo == null || projectInfo.getData() == null) {
			return;
		}
		
		MediationListData mediationListData = projectInfo.getData();
		if (mediationListData != null && mediationListData.getCharts() != null) {
			ChartsData chartsData = mediationListData.getCharts();
			spreadNumsText.setText(chartsData.getTuguang() + "");
			reportNumsText.setText(chartsData.getYixiang() + "");
			dealNumsText.setText(chartsData.getChengjiao() + "");
			projectNameText.setText(chartsData.getProject_name());
		}
		
        // The chart and the summary counts both come from the same charts object. Without it, only
        // the search bar and the list below are updated.
        Charts chartInfo = mediationListData.getCharts() != null ? mediationListData.getCharts().getData() : null;
        
        if (chartInfo != null) {
	        dayLabels = chartInfo.getDay();
	        numValues = chartInfo.getNum();
	        
	        if (dayLabels != null && numValues != null) {
	            for (int i = 0; i < dayLabels.size(); ++ i) {
	            	dayLabels.set(i, dayLabels.get(i).substring(6, dayLabels.get(i).length()));
	            }
	        	chartData = BarChartHelper.createBarDataFromArray(dayLabels.size(), 1000, numValues, dayLabels);
	            BarChartHelper.styleBarChart(chart, chartData, dayLabels.size());
	            chart.setVisibility(View.VISIBLE);
	        }
        }
        // The search bar is hidden by default and shown only when there are more than five
        // managers. With exactly five it stays hidden.
        this.searchView.setVisibility(View.GONE);
        this.searchViewLine.setVisibility(View.GONE);
	    this.managerList = projectInfo.getData().getManager_lists();
		if (managerList != null) {
			if (managerList.size() > 5) {
				this.searchView.setVisibility(View.VISIBLE);
		        this.searchViewLine.setVisibility(View.VISIBLE);
			}
				
			// Load 1 comes from the project request and attaches the adapter. Any other value only
			// notifies it, and only if an adapter is already attached.
			if (load == 1) {
				listView.setAdapter(managerAdapter);
			} else {
				if (listView.getAdapter() != null)
				managerAdapter.notifyDataSetChanged();
			}
		}
		// The page scrolls back to the top and the list is resized even when managerList is null.
		scrollView.smoothScrollTo(0, 0);
		adjustListViewHeight(listView);
	}
	
	public void adjustListViewHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter(); 
		// Returns with no change when no adapter is attached yet or it has no rows.
		if (listAdapter == null || listAdapter.getCount() <= 0)  {
			return;
		}
		
        int totalHeight = 0;
        // getView is called with no recycled view for each row, and each row is measured
        // unconstrained to get its natural height. With a footer added, the adapter the list
        // returns also counts the footer row.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // The list is sized to fit all rows, so the surrounding ScrollView does the scrolling. For
        // example, three rows of 100 px with a 2 px divider give 300 + 2 × 3 = 306 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
        listView.setLayoutParams(params);
    } 
	
	@Override
	public void initArguments() {
		setContentView(R.layout.activity_bro_project_detail_item);
	}

	@Override
	public void initChart() {
		this.userIconView = (ImageView) this.findViewById(R.id.userIcon);
		this.userNameText = (TextView) this.findViewById(R.id.userName);
		this.positionText = (TextView) this.findViewById(R.id.position);
		this.projectNameText = (TextView) this.findViewById(R.id.project_name);
		this.dateText = (TextView) this.findViewById(R.id.dateText);
		this.chart = (BarChart) this.findViewById(R.id.barChart);
		this.loadingBar = (DilatingDotsProgressBar) this.findViewById(R.id.myProgress);
		this.spreadNumsText = (TextView) this.findViewById(R.id.spread_nums);
		this.reportNumsText = (TextView) this.findViewById(R.id.report_nums);
		this.dealNumsText = (TextView) this.findViewById(R.id.deal_nums);
		this.allStateText = (TextView) this.findViewById(R.id.button_all_state);
		this.allStateView = (LinearLayout) this.findViewById(R.id.view_all_state);
		this.allDateText = (TextView) this.findViewById(R.id.button_all_date);
		this.allDateView = (LinearLayout) this.findViewById(R.id.view_all_date);
		// The same view id is bound here as a RadioGroup and earlier as allStateView. This works
		// because RadioGroup is a LinearLayout, so both fields point at one view.
		this.allStateGroup = (RadioGroup) this.findViewById(R.id.view_all_state);
		this.dateRadioGroup = (RadioGroup) this.findViewById(R.id.searchedByDate);
		this.disableRadio = (RadioButton) this.findViewById(R.id.searchedByDisable);
		this.startDateText = (TextView) this.findViewById(R.id.start_date);
		this.endDateText = (TextView) this.findViewById(R.id.end_date);
		this.searchButton = (TextView) this.findViewById(R.id.search);
		this.searchView = (LinearLayout) this.findViewById(R.id.searchView);
		this.searchEditText = (EditText) this.findViewById(R.id.searchText);
		this.startSearchButton = (TextView) this.findViewById(R.id.startSearch);
		this.searchViewLine = this.findViewById(R.id.searchViewLine);
		this.ptrFrame = (PtrFrameLayout) this.findViewById(R.id.ptrFrameLayout);
		this.scrollView = (ScrollView) this.findViewById(R.id.scrollView);
		this.listView = (ListView) this.findViewById(R.id.myListView);
		this.progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
		this.divider1 = findViewById(R.id.view1);
		this.divider2 = findViewById(R.id.view2);
		this.divider3 = findViewById(R.id.view3);
		this.allNumView = (LinearLayout) this.findViewById(R.id.all_num_view);
		
		// projectId and type must be read before initSettings runs at the end of this method,
		// because that request sends both.
		this.projectId = this.getIntent().getLongExtra("project_id", 0);
		type = this.getIntent().getIntExtra("type", 0);
		this.setTitleText("人员信息");
		dateText.setText(chartYear + "年 " + chartMonth + "月数据");
		this.disableRadio.setVisibility(View.GONE);
		allNumView.setVisibility(View.GONE);
		
		// set this month and this year value, and the month's date range
		chartMonth = DateRangeUtil.getCurrentMonth();
		chartYear = DateRangeUtil.getCurrentYear();
		// startDate and endDate feed the chart request in bindViews, and always cover
		// getDateRange(4). The list's dateRange, by contrast, depends on the is_today extra.
		startDate = DateRangeUtil.getDateRange(4)[0];
		endDate = DateRangeUtil.getDateRange(4)[1];
		
		allStateText.setText(this.getResources().getStringArray(R.array.type_text)[type]);
		((RadioButton)allStateGroup.getChildAt(type)).setChecked(true);
		// Today's range when the extra is true, otherwise getDateRange(4). The date tab label and
		// the checked radio button are set to match.
		if (this.getIntent().getBooleanExtra("is_today", false)) {
			dateRange = DateRangeUtil.getDateRange(1);
			allDateText.setText("今日");
			dateRadioGroup.check(R.id.searchedByToday);
		} else {
			dateRange = DateRangeUtil.getDateRange(4);
			allDateText.setText("本月");
			dateRadioGroup.check(R.id.searchedByMonth);
		}
		
		// Fired last, once projectId, type and dateRange hold their values from the intent.
		this.initSettings();
	}

	@Override
	public void initData() {
		// Pull-to-refresh is handled by a listener built with this activity, which ends through
		// ptrFrame.refreshComplete in the response handlers.
		this.ptrFrame.setPtrHandler(new ProjectItemRefreshListener(this));
	}

	@Override
	public void initListeners() {
		// The header shows the signed-in user from the app-wide YunXiaoApp.userInfo. If it or its
		// data is null, the header is left as laid out.
		userInfo = YunXiaoApp.userInfo;
		if (userInfo != null && userInfo.getData() != null) {
			ImageLoader.getInstance().displayImage(userInfo.getData().getHead_pic(), userIconView, ImageOptions.headOptions);
			userNameText.setText(userInfo.getData().getReal_name());
			positionText.setText(userInfo.getData().getPosition());
		}
		
		// add bottom text view
    	TextView textView = new TextView(this);
    	textView.setText("已加载全部");
    	textView.setTextSize(18);
    	textView.setTextColor(Color.GRAY);
    	textView.setGravity(Gravity.CENTER_HORIZONTAL);
    	textView.setPadding(0, 40, 0, 40);
    	// On older Android versions, addFooterView must come before setAdapter. Here the adapter
    	// is attached only in showMediationData.
    	listView.addFooterView(textView);
	}

	/**
     * 设置各种监听的方法
     */
	@Override
	public void loadData() {
		// Each listener is built with this activity so it can reach the activity's fields and
		// request methods.
		this.spreadNumsText.setOnClickListener(new ProjectItemTimeFilterOneListener(this));
		this.reportNumsText.setOnClickListener(new ProjectItemTimeFilterTwoListener(this));
		this.dealNumsText.setOnClickListener(new ProjectItemTimeFilterThreeListener(this));
		this.allStateText.setOnClickListener(new ProjectFirstToggleListener(this));
		this.allDateText.setOnClickListener(new ProjectSecondToggleListener(this));
		this.allStateGroup.setOnCheckedChangeListener(new ProjectStatusCheckListener(this));
		this.dateRadioGroup.setOnCheckedChangeListener(new ProjectDateCheckListener(this));
    	
		this.startDateText.setOnClickListener(new ProjectSearchClickListener(this));
		this.endDateText.setOnClickListener(new ProjectItemDatePickerListener(this));
		this.searchButton.setOnClickListener(new ProjectItemDateSearchListener(this));
		this.listView.setOnItemClickListener(new ProjectItemRedPacketClickListener(this));
		this.startSearchButton.setOnClickListener(new ProjectItemNameSearchListener(this));
		
		// The title bar's left button gets its own back listener.
		this.getTitleBar().setLeftClickListener(new ProjectItemBackListener(this));
	}

	/**
     * 请求图表数据的方法
     */
	@Override
	public void bindViews() {
		// Requests the chart for startDate to endDate. The result is handled by showChartInfo, or
		// on failure by updateHttpFail, which shows the chart again.
		loadingBar.showNow();
		// INVISIBLE rather than GONE keeps the chart's space in the layout while it loads.
		chart.setVisibility(View.INVISIBLE);
		GetMapJsonReq getMapReq = new GetMapJsonReq();
		Map<String, String> params = new HashMap<String, String>();
		params.put("auth_client", "app");
		params.put("project_id", projectId + "");
		params.put("co_id", coId + "");
		// status_type is filled from pageIndex, a field of the base class.
		params.put("status_type", pageIndex + "");
		params.put("start_time", startDate);
		params.put("end_time", endDate);
		getMapReq.setParams(params);
		getMapReq.setUrl("https://api.example/cloud_sales/agency/index-charts");
		getMapReq.setCls(ChartInfo.class);
		chartRequestKey = launchRequest(getMapReq, this);
	}

	@Override
	public void updateHttpFail(String requestKey) {
		super.updateHttpFail(requestKey);
		// Both list requests end the same way: the list progress bar, the dots loader and the
		// pull-to-refresh state are all cleared.
		if (requestKey.equals(this.projectRequestKey) || requestKey.equals(this.customerRequestKey)) {
			this.progressBar.setVisibility(View.GONE);
			this.loadingBar.hideNow();
			ptrFrame.refreshComplete();
		} else if (requestKey.equals(this.chartRequestKey)) {
			// A failed chart request makes the chart visible again after bindViews hid it.
			this.loadingBar.hideNow();
			chart.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void updateSuccess(String requestKey,
			RespondInterface responseInterface) {
		super.updateSuccess(requestKey, responseInterface);
		// Responses whose key matches none of the three stored keys are ignored here, after the
		// base class has handled them.
		if (requestKey.equals(this.projectRequestKey)) {
			MediationProjectListData mediationProjectData = (MediationProjectListData) responseInterface;
			this.showMediationData(mediationProjectData, 1);
		} else if (requestKey.equals(this.customerRequestKey)) {
			MediationProjectListData mediationProjectData = (MediationProjectListData) responseInterface;
			this.showMediationData(mediationProjectData, 2);
		} else if (requestKey.equals(this.chartRequestKey)) {
			ChartInfo chartInfo = (ChartInfo) responseInterface;
			this.showChartInfo(chartInfo);
		}
	}

}
