/*
 * Shows one project's customer figures for a broker: a bar chart, four counters and a paged
 * customer list inside a pull-to-refresh scroll view, filtered by customer status, project and
 * date range. Intent extras choose the starting status, project and today-or-month range.
 * initChart stores them and sends the first detail query, and bindViews sends the chart query.
 * Responses come back through updateSuccess, which routes them by request tag to onChartLoaded or
 * onDetailLoaded. Both kinds of response can carry chart data, so showCharts is shared. The fields
 * page, loadMode and detailItems decide whether a detail response replaces or extends the list.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.app.DatePickerDialog;
import android.graphics.Color;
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
import com.support.framework.net.client.GetMapJsonReq;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.BaseChartActivity;
import com.rensatra.yunxiao.bean.BrokerProjectData;
import com.rensatra.yunxiao.bean.BrokerProjectDetailData;
import com.rensatra.yunxiao.bean.BrokerProjectDetailInfo;
import com.rensatra.yunxiao.bean.BrokerProjectDetailList;
import com.rensatra.yunxiao.bean.BrokerProjectDetailListItem;
import com.rensatra.yunxiao.bean.BrokerProjectListInfo;
import com.rensatra.yunxiao.bean.ChartInfo;
import com.rensatra.yunxiao.bean.Charts;
import com.rensatra.yunxiao.bean.ConsumerData;
import com.rensatra.yunxiao.util.BarChartHelper;
import com.rensatra.yunxiao.util.DateRangeUtil;
import com.rensatra.yunxiao.util.JsonUtils;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;
import com.astuetz.PagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BroProjectDetailItemActivity extends BaseChartActivity {
    private ImageView userIcon;

    private TextView userNameText;
    private TextView positionText;
    private TextView projectNameText;
    private TextView dateText;

    EditText searchInput;
    private TextView searchButton;

    private TextView startSearchText;


    private TextView spreadNumsText;
    private TextView reportNumsText;
    private TextView allNumText;
    private TextView dealNumsText;

    private RadioGroup stateGroup;
    private PagerSlidingTabStrip pagerTab;
    private RadioGroup dateGroup;

    ProgressBar progressBar;
    private ProgressBar listProgressBar;
    private ScrollView scrollView;
    private ListView listView;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_bro_project_detail_item);
    }

    @Override
    public void initChart() {
        userIcon = (ImageView) findViewById(R.id.userIcon);
        userNameText = (TextView) findViewById(R.id.userName);
        positionText = (TextView) findViewById(R.id.position);
        projectNameText = (TextView) findViewById(R.id.project_name);
        dateText = (TextView) findViewById(R.id.dateText);

        chart = (BarChart)findViewById(R.id.barChart);
        loadingBar = (DilatingDotsProgressBar)findViewById(R.id.myProgress);

        spreadNumsText = (TextView) findViewById(R.id.spread_nums);
        reportNumsText = (TextView) findViewById(R.id.report_nums);
        allNumText = (TextView) findViewById(R.id.all_num);
        dealNumsText = (TextView) findViewById(R.id.deal_nums);

        allStateText = (TextView) findViewById(R.id.button_all_state);
        stateLayout = (LinearLayout) findViewById(R.id.view_all_state);
        allProjectText = (TextView) findViewById(R.id.button_all_project);
        ditchLayout = (LinearLayout) findViewById(R.id.view_all_ditch);
        allDateText = (TextView) findViewById(R.id.button_all_date);
        dateLayout = (LinearLayout) findViewById(R.id.view_all_date);

        stateGroup = (RadioGroup) findViewById(R.id.view_all_state);
        pagerTab = (PagerSlidingTabStrip) findViewById(R.id.pagerSlidingTab);
        dateGroup = (RadioGroup) findViewById(R.id.searchedByDate);
        startDateText = (TextView) findViewById(R.id.start_date);
        endDateText = (TextView) findViewById(R.id.end_date);
        searchButton = (TextView) findViewById(R.id.search);
        searchLayout = (LinearLayout) findViewById(R.id.searchView);
        searchInput = (EditText) findViewById(R.id.searchText);
        startSearchText = (TextView) findViewById(R.id.startSearch);
        searchDivider = findViewById(R.id.searchViewLine);

        ptrFrame = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        listView = (ListView) findViewById(R.id.myListView);
        listProgressBar = (ProgressBar) findViewById(R.id.listView_progressBar);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        View foot = View.inflate(this, R.layout.comm_layout_footloading,null);
        loadMoreText = (TextView) foot.findViewById(R.id.loginButton);
        footProgress = (DilatingDotsProgressBar) foot.findViewById(R.id.loginProgress);
        loadingText = (TextView) foot.findViewById(R.id.loadingText);

        divider1 = findViewById(R.id.view1);
        divider2 = findViewById(R.id.view2);
        divider3 = findViewById(R.id.view3);

        // The type extra (default 0) later indexes both R.array.type_text and the children of
        // stateGroup, so it must be a valid index into both.
        type = getIntent().getIntExtra("type",0);
        projectId = getIntent().getLongExtra("project_id",0);
        projectName = getIntent().getStringExtra("project_name");

        setTitleText("人员信息");
        // chartYear and chartMonth are shown as year and month. loadProjectDetail resets them to the
        // current year and month.
        dateText.setText(chartYear+"年 "+chartMonth+"月数据");
        allProjectText.setText(projectName);//楼盘
        // After addFooterView, getAdapter returns a wrapping adapter whose count includes this
        // footer row; setListViewHeight relies on that count.
        listView.addFooterView(foot);

        allStateText.setText(getResources().getStringArray(R.array.type_text)[type]);//客户状态
        ((RadioButton)stateGroup.getChildAt(type)).setChecked(true);
        // Without the extra the screen starts on the this-month range; with it, it starts on the
        // today range, and the matching radio button is checked.
        boolean isToday = getIntent().getBooleanExtra("is_today",false);//当前日期选择状态
        if(isToday){
            dateRange = DateRangeUtil.getDateRange(1);
            allDateText.setText("今日");
            dateGroup.check(R.id.searchedByToday);
        }
        else {
            dateRange = DateRangeUtil.getDateRange(4);
            allDateText.setText("本月");
            dateGroup.check(R.id.searchedByMonth);//本月新增
        }

        // Called last because the query it sends reads projectId, type and dateRange, which are
        // only filled in above.
        initChartListeners();
    }

    @Override
    public void initData() {
        ptrFrame.setPtrHandler(new ProjectRefreshHandler(this));
    }

    @Override
    public void initListeners() {
        // The header fields are filled only when both the user info and its data are present.
        if(YunXiaoApp.userInfo != null && YunXiaoApp.userInfo.getData() != null) {
            ImageLoader.getInstance().displayImage(YunXiaoApp.userInfo.getData().getHead_pic(),
                    userIcon, ImageOptions.headOptions);//先判断是否为null，防止直接使用导致崩溃
            userNameText.setText(YunXiaoApp.userInfo.getData().getReal_name());
            positionText.setText(YunXiaoApp.userInfo.getData().getPosition());
        }
        String projectStr = PrefsHelper.getString("projectList");
        // The "all projects" entry is added first, so position i+1 in projectNames corresponds to
        // projectList position i.
        projectNames.add("全部楼盘");
        // The project list comes from JSON cached in preferences; if it is missing or does not
        // parse, only the "all projects" entry remains.
        if(projectStr != null){//获取本地的项目信息
            BrokerProjectListInfo project = JsonUtils.fromJson(projectStr, BrokerProjectListInfo.class);
            if(project != null && project.getData() != null){
                projectList = project.getData();
                for(int i=0;i<projectList.size();i++){
                    projectNames.add(projectList.get(i).getProject_name());
                }
            }
        }
        pagerTab.setVisibility(View.GONE);
        // The adapter is created here but attached to the list only when the first detail items
        // arrive in onDetailLoaded.
        adapter = new ProjectDetailAdapter(this);
    }

    @Override
    public void loadData() {
        // Despite its name, this method only wires listeners; each listener is constructed with
        // this activity.
        allNumText.setOnClickListener(new ShowStatusAllClickListener(this));
        spreadNumsText.setOnClickListener(new ShowStatusOneClickListener(this));
        reportNumsText.setOnClickListener(new ShowStatusTwoClickListener(this));
        dealNumsText.setOnClickListener(new ShowStatusThreeClickListener(this));

        allStateText.setOnClickListener(new ToggleFirstFilterClickListener(this));
        allProjectText.setOnClickListener(new ToggleSecondFilterClickListener(this));
        allDateText.setOnClickListener(new ToggleThirdFilterClickListener(this));

        stateGroup.setOnCheckedChangeListener(new StatusCheckedChangeListener(this));
        dateGroup.setOnCheckedChangeListener(new ProjectDateFilterCheckedListener(this));

        startDateText.setOnClickListener(new ProjectStartDateClickListener(this));
        endDateText.setOnClickListener(new ProjectEndDateClickListener(this));
        searchButton.setOnClickListener(new ProjectCustomDateConfirmListener(this));

        listView.setOnItemClickListener(new ProjectItemClickListener(this));
        startSearchText.setOnClickListener(new ProjectNameSearchClickListener(this));
        loadMoreText.setOnClickListener(new NextPageClickListener(this));
    }

    @Override
    public void bindViews() {
        // The chart stays invisible until showCharts has both day labels and numbers to draw.
        loadingBar.showNow();
        chart.setVisibility(View.INVISIBLE);

        Map<String,String> params = new HashMap<>();
        params.put("auth_client", "app");
        params.put("status_type", pageIndex + "");
        params.put("start_time",startDate);
        params.put("end_time",endDate);
        PostMapJsonReq request = new PostMapJsonReq();
        request.setCls(ChartInfo.class);
        request.setParams(params);
        request.setUrl("https://api.salesapp.example/cloud_sales/crm/manager-charts");
        chartRequestTag = launchRequest(request,this);
    }

    //绘制点击图表的数据
    private void showCharts(Charts charts) {
        if(charts != null && charts.getData() != null){
            ConsumerData data = charts.getData();
            spreadNumsText.setText(data.getManager_tuozhan() + "");
            reportNumsText.setText(data.getManager_baobei() + "");
            allNumText.setText(data.getManager_total() + "");
            dealNumsText.setText(data.getManager_chengjiao() + "");
        }

        if(charts == null){
            return;
        }
        days = charts.getDay();
        nums = charts.getNum();

        if(days != null && nums != null){
            for(int i=0;i<days.size();i++){
                // Drops the first six characters of each label in place, so every label must be at
                // least six characters long or substring throws; for example, a 10-character label
                // keeps its last 4 characters.
                days.set(i,days.get(i).substring(6,days.get(i).length()));
            }
            // The bar data gets one entry per day label, so nums is expected to have at least
            // days.size() values.
            chartData = BarChartHelper.createBarDataFromArray(days.size(), 1000, nums, days);
            BarChartHelper.styleBarChart(chart,chartData, days.size());
            chart.setVisibility(View.VISIBLE);
        }
    }

    final void reloadDetail() {
        progressBar.setVisibility(View.VISIBLE);// 刷新时出现progressBar

        dateLayout.setVisibility(View.GONE);
        // The date panel is first hidden, then the toggled flag decides its final state: if the
        // flag is now true, setTabSelected shows the panel again and highlights the tab.
        dateExpanded2 = !dateExpanded2;
        setTabSelected(dateLayout, allDateText, divider3, dateExpanded2);
        // Resetting to page 1 together with LOAD_NEW_DETAIL makes onDetailLoaded replace the list
        // instead of appending. A null customer name is sent as an empty string.
        page = 1;
        loadMode = LOAD_NEW_DETAIL;
        loadProjectDetail(type, projectId, dateRange[0], dateRange[1], null,page);
    }

    //按当前筛选条件加载楼盘明细数据
    private void initChartListeners() {
        loadingBar.showNow();
        Map<String,String> map = new HashMap<>();
        map.put("chart_type", "1");
        map.put("project_id", projectId + "");
        map.put("type", type + "");
        map.put("is_past", "0");
        map.put("page", page + "");
        map.put("start_time", dateRange[0] + "");
        map.put("end_time", dateRange[1] + "");
        GetMapJsonReq req = new GetMapJsonReq();
        req.setCls(BrokerProjectDetailInfo.class);
        req.setParams(map);
        req.setUrl("https://api.salesapp.example/cloud_sales/crm/project-data");
        detailRequestTag = launchRequest(req,this);
        loadMode = LOAD_NEW_DETAIL;
    }

    /**
     * Sets neither loadMode nor the page field; callers must set loadMode first so updateSuccess
     * knows whether to advance the page. The page argument is what gets sent.
     */
    final void loadProjectDetail(long detailType, long projectId, String startDate, String endDate, String customerName,long page){
        progressBar.setVisibility(View.VISIBLE);// 刷新时出现progressBar
        // While the footer's loading text is visible (a load-more is in progress), the full-screen
        // progress bar is hidden again so only the footer indicator shows.
        if(loadingText.getVisibility()==View.VISIBLE){
            progressBar.setVisibility(View.GONE);
        }
        // The chart header is reset to the current year and month on every detail query.
        chartMonth = DateRangeUtil.getCurrentMonth();//重置为当前月
        chartYear = DateRangeUtil.getCurrentYear();
        dateText.setText(chartYear+"年 "+chartMonth+"月数据");
        Map<String,String> map = new HashMap<>();
        map.put("auth_client","app");
        map.put("project_id", projectId + "");
        map.put("is_past", isPast + "");
        map.put("start_time", startDate + "");
        map.put("end_time", endDate + "");
        map.put("page",page + "");
        map.put("type",detailType + "");
        if(customerName != null)
            map.put("customer_name",customerName);
        else
            map.put("customer_name","");
        PostMapJsonReq req = new PostMapJsonReq();
        req.setCls(BrokerProjectDetailInfo.class);
        req.setParams(map);
        req.setUrl("https://api.salesapp.example/cloud_sales/crm/project-data");
        detailRequestTag = launchRequest(req,this);
    }

    /**
     * Shows or hides a filter panel and colours its tab and underline: blue when open, grey when
     * closed.
     */
    void setTabSelected(LinearLayout tabContent,TextView tabBtn,View divider,boolean isSelected) {
        if(isSelected){
            tabContent.setVisibility(View.VISIBLE);
            tabBtn.setTextColor(Color.parseColor("#00BCEA"));
            divider.setBackgroundColor(Color.parseColor("#00BCEA"));
        }
        else {
            tabContent.setVisibility(View.GONE);
            tabBtn.setTextColor(Color.parseColor("#999999"));
            divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }
    }

    void showDatePicker(TextView tv) {
        // Month is zero-based in Calendar, which is also what DatePickerDialog expects, so the
        // dialog opens on today's date.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        DateSetListener listener = new DateSetListener(this,cal,tv);
        DatePickerDialog dialog = new DatePickerDialog(this, listener,
                year, month, day);
        dialog.show();
    }

    @Override
    public void updateHttpFail(String result) {
        // Restores the footer button and hides its loading state so the user can retry; page is
        // not advanced on failure.
        super.updateHttpFail(result);
        ptrFrame.refreshComplete();
        progressBar.setVisibility(View.GONE);
        loadMoreText.setVisibility(View.VISIBLE);
        footProgress.hideNow();
        loadingText.setVisibility(View.GONE);
    }

    @Override
    public void updateSuccess(String tag, RespondInterface data) {
        // Ends any pull-to-refresh before routing, whichever request this response belongs to.
        ptrFrame.refreshComplete();

        if(tag.equals(detailRequestTag)){
            if(loadMode == LOAD_MORE){
                // The page advances only after a successful load-more, so page always holds the
                // last page received; for example, page 2 becomes 3 when page 3 arrives.
                page++;
                loadMoreText.setVisibility(View.VISIBLE);
                footProgress.hideNow();
                loadingText.setVisibility(View.GONE);
            }
            // Runs after the increment, so onDetailLoaded sees page > 1 and appends.
            onDetailLoaded((BrokerProjectDetailInfo)data);
        }
        else if(tag.equals(chartRequestTag)){
            onChartLoaded((ChartInfo)data);
        }

        listProgressBar.setVisibility(View.GONE);
        loadingBar.hideNow();
        loadMoreText.setVisibility(View.VISIBLE);
    }

    private void onChartLoaded(ChartInfo data) {
        // Stored even when null; the header and chart are updated only when the nested data
        // exists.
        chartInfo = data;
        if(chartInfo != null && chartInfo.getData() != null){
            dateText.setText(chartYear+"年 "+chartMonth+"月数据");
            showCharts(chartInfo.getData());
        }
    }

    /**
     * Shared list of loaded rows: replaced on page 1 or when still null, extended on later pages.
     */
    ArrayList<BrokerProjectDetailListItem> detailItems;
    private void onDetailLoaded(BrokerProjectDetailInfo data) {
        detailInfo = data;
        if(detailInfo != null && detailInfo.getData() != null){
            BrokerProjectDetailData detailData = detailInfo.getData();
            // The search bar is hidden on each detail response and shown again below only when
            // there are more than five rows (for example, six).
            searchLayout.setVisibility(View.GONE);
            searchDivider.setVisibility(View.GONE);
            if(detailData.getData() != null){
                BrokerProjectDetailList list = detailData.getData();
                if(list != null && list.getData() != null){
                    if(detailItems == null || page == 1)
                        detailItems = list.getData();
                    else
                        detailItems.addAll(list.getData());
                }

                showCharts(detailInfo.getData().getCharts());
            }
            if(detailItems != null){
                if(detailItems.size() > 5){
                    searchLayout.setVisibility(View.VISIBLE);
                    searchDivider.setVisibility(View.VISIBLE);
                }

                // The first response attaches the adapter and scrolls to the top; later ones only
                // notify the existing adapter of changes.
                if(listView.getAdapter() == null){
                    listView.setAdapter(adapter);
                    scrollView.smoothScrollTo(0,0);
                }
                else {
                    adapter.notifyDataSetChanged();
                }

                if(detailData.getData() != null){
                    // Once page reaches last_page the footer reports that everything is loaded;
                    // for example, page 3 of last_page 3 shows the "all loaded" text.
                    if(page >= detailData.getData().getLast_page()){
                        loadMoreText.setText("已加载全部");
                    }
                    else {
                        loadMoreText.setText("点击加载更多");
                    }
                }
                // The list sits inside a ScrollView, so its height is set to the full content
                // height instead of being left to scroll on its own.
                setListViewHeight(listView);

                // The progress bar is hidden only when rows exist; a response without list data
                // leaves it showing.
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row, including the footer, is built and measured without size limits (measure(0,
        // 0)), and the heights are summed.
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider height is added per row. For example, three 100-pixel rows plus a 50-pixel
        // footer with 1-pixel dividers give 350 + 4 = 354.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount()));
        listView.setLayoutParams(params);
    }


    TextView endDateText;
    private ProjectDetailAdapter adapter;
    private LinearLayout searchLayout;//搜索框
    /**
     * Holds LOAD_NEW_DETAIL or LOAD_MORE; updateSuccess advances page only for LOAD_MORE.
     */
    int loadMode;
    TextView loadMoreText;
    DilatingDotsProgressBar footProgress;
    TextView loadingText;

    View divider1;
    View divider2;
    View divider3;
    private View searchDivider;
    TextView allStateText;
    LinearLayout stateLayout;
    TextView allProjectText;
    LinearLayout ditchLayout;
    TextView allDateText;
    LinearLayout dateLayout;
    TextView startDateText;
    private int year;// 年
    private int month;// 月
    private int day;// 日
    private static final int LOAD_MORE = 2;
    private static final int LOAD_NEW_DETAIL = 1;

    private ArrayList<String> projectNames = new ArrayList<>();
    int type = 0;//客户状态
    long projectId = 0;//楼盘ID
    int isPast = 0;//是否拓展为0
    /**
     * 1-based page number; onDetailLoaded treats 1 as a fresh list.
     */
    long page = 1;//页码默认第一页
    String projectName;
    /**
     * Start and end times sent with detail queries; initChart replaces these empty strings before
     * the first query.
     */
    String[] dateRange = {"",""};

    private ArrayList<BrokerProjectData> projectList;
    boolean hasLoadedState2 = false;
    boolean hasLoadedDate2 = false;
    boolean dateExpanded2 = false;
    private String chartRequestTag;
    private String detailRequestTag;

    BrokerProjectDetailInfo detailInfo;
    private BrokerProjectDetailData detailData;
    private ChartInfo chartInfo;

    private ArrayList<String> days;
    private long[] nums;
}
