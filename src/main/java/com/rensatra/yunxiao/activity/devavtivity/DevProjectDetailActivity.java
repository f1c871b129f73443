/*
 * Shows a detail screen that loads chart data for a project, draws it as a bar chart with count
 * labels, and embeds either a project list page or a channel list page below it. initChart reads
 * the intent extras and the cached home summary and finds the views. It then calls bindViews to
 * start the chart request and initChartListeners to build the embedded page. The tag returned by
 * launchRequest is kept in requestId, and the three update callbacks act only on replies carrying
 * that tag. A successful ChartInfo is rendered by initSettings, and onDestroy flags the embedded
 * page as destroyed.
 */
package com.rensatra.yunxiao.activity.devavtivity;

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
import com.rensatra.yunxiao.util.BarChartHelper;
import com.rensatra.yunxiao.util.JsonUtils;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class DevProjectDetailActivity extends BaseChartActivity {


    /**
     * Tag of the chart request launched in bindViews; the callbacks compare against it to ignore
     * replies to other requests.
     */
    private String requestId;
    /**
     * Read from the "id" extra; 0 builds the project page, 1 the channel page, and any other value
     * builds neither.
     */
    private int type;
    private HomeInfo homeInfo;
    private ChartInfo chartInfo;
    private com.rensatra.yunxiao.fragment.developerfrag.projectdetail.ProjectOverviewPager projectOverview;
    private com.rensatra.yunxiao.fragment.developerfrag.projectdetail.DitchOverviewPager ditchOverview;
    public long projectId;
    public long coId;
    public boolean skipProject;
    public long projectIdExtra;
    public long ditchId;
    public FrameLayout pageContainer;
    /**
     * Day labels and values from the last chart reply; initSettings trims the labels in place.
     */
    private ArrayList<String> days;
    private long[] nums;

    TextView spreadNums;
    TextView reportNums;
    TextView firstVisitNums;
    TextView dealNums;
    HomeData homeData;
    View contentView;
    String titleText;
    ScrollView scrollView;


    @SuppressLint("NewApi")
    void revealView(final View view) {
        // The reveal starts at the view's center and grows to a radius equal to its height; for a
        // 400 by 300 view that is center (200, 150) and radius 300.
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;

        int finalRadius = view.getHeight();

        // Circular reveal needs API 21, so older devices just show the view without animation.
        if (Build.VERSION.SDK_INT < 21) { // 5.0
            view.setVisibility(View.VISIBLE);
        } else {
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
            anim.setDuration(500);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addListener(new ProjectDetailAnimatorListener(this,view));
            anim.start();
        }
    }

    final void initChartListeners() {
        contentView = null;
        switch (type) {
            case 0:
                // Only one of the two pagers is created per screen, which is why onDestroy
                // null-checks both.
                projectOverview = new com.rensatra.yunxiao.fragment.developerfrag.projectdetail.ProjectOverviewPager(this, null, -1, 0L);
                contentView = projectOverview.pageView;
                titleText = "楼盘列表";
                break;
            case 1:
                ditchOverview = new com.rensatra.yunxiao.fragment.developerfrag.projectdetail.DitchOverviewPager(this, null, -1, 0L);
                contentView = ditchOverview.pageView;
                titleText = "渠道列表";
                break;
            default:
                break;
        }
        setTitleText(titleText);
        // Index 0 puts the page first among the container's children, so FrameLayout draws it
        // beneath any children already in the layout.
        pageContainer.addView(contentView, 0);
    }

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_dev_project_detail);
    }

    @Override
    public void initChart() {
        // Extras must be read before bindViews and initChartListeners run below, since the latter
        // switches on type.
        type = this.getIntent().getIntExtra("id", 0);
        skipProject = this.getIntent().getBooleanExtra("skipProject", false);
        projectIdExtra = this.getIntent().getLongExtra("project_id", 0);
        ditchId = this.getIntent().getLongExtra("ditch_id", 0);
        // The home summary is cached as JSON in preferences; initListeners fills the counts from
        // it only when it and its data are non-null.
        homeInfo = JsonUtils.fromJson(PrefsHelper.getString("homeInfo"), HomeInfo.class);
        chart = (BarChart) findViewById(R.id.barChart);
        loadingBar = (DilatingDotsProgressBar) findViewById(R.id.progress);
        spreadNums = (TextView) findViewById(R.id.spread_nums);
        reportNums = (TextView) findViewById(R.id.report_nums);
        firstVisitNums = (TextView) findViewById(R.id.firstVisit_nums);
        dealNums = (TextView) findViewById(R.id.deal_nums);
        ptrFrame = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        pageContainer = (FrameLayout) findViewById(R.id.frameLayout);

        // Views must be found first: bindViews uses loadingBar and chart, and initChartListeners
        // adds to pageContainer.
        bindViews();
        initChartListeners();
    }

    @Override
    public void initData() {
        ptrFrame.setPtrHandler(new ProjectDetailRefreshHandler(this));
    }

    @Override
    public void initListeners() {
        // These cached counts show until a chart reply replaces three of them in initSettings; the
        // first-visit count has no chart counterpart and keeps the cached value.
        if (homeInfo != null) {
            homeData = homeInfo.getData();
            if (homeData != null) {
                spreadNums.setText(homeData.getTuguang() + "");
                reportNums.setText(homeData.getYixiang() + "");
                firstVisitNums.setText(homeData.getShoufang() + "");
                dealNums.setText(homeData.getChengjiao() + "");
            }
        }
    }

    @Override
    public void loadData() {
        // Only three of the four counts get click listeners; firstVisitNums is not clickable.
        spreadNums.setOnClickListener(new ProjectDetailTab1ClickListener(this));
        reportNums.setOnClickListener(new ProjectDetailTab2ClickListener(this));
        dealNums.setOnClickListener(new ProjectDetailTab3ClickListener(this));
        getTitleBar().setLeftClickListener(new ExpandChildClickListener(this));
    }

    @Override
    public void bindViews() {
        loadingBar.showNow();
        // INVISIBLE rather than GONE keeps the chart's layout space while loading, so the page
        // does not jump when it reappears.
        chart.setVisibility(View.INVISIBLE);
        // projectId, coId, pageIndex and the inherited dates are sent as text; the numeric ones go
        // through string concatenation, so 0 is sent as "0".
        Map<String, String> map = new HashMap<>();
        map.put("auth_client", "app");
        map.put("project_id", projectId + "");
        map.put("co_id", coId + "");
        map.put("status_type", pageIndex + "");
        map.put("start_time", startDate);
        map.put("end_time", endDate);
        GetMapJsonReq mapJsonReq = new GetMapJsonReq();
        mapJsonReq.setCls(ChartInfo.class);
        mapJsonReq.setParams(map);
        mapJsonReq.setUrl("http://app.example/cloud_sales/index-charts");
        // Keeping the tag lets the update callbacks tell this request's replies from others.
        requestId = launchRequest(mapJsonReq, this);
    }

    protected void initSettings() {
        if (chartInfo != null && chartInfo.getData() != null) {
            nums = chartInfo.getData().getNum();
            days = chartInfo.getData().getDay();
            if (days != null && nums != null) {
                for (int i = 0; i < days.size(); i++) {
                    // Each label keeps everything from index 6 on, so a 10-character label keeps
                    // its last 4 characters; the list belongs to chartInfo and is changed in
                    // place.
                    days.set(i, days.get(i).substring(6, days.get(i).length()));
                }

                // The chart is built only when both lists exist; otherwise the loading indicator
                // keeps showing and the chart stays invisible.
                chartData = BarChartHelper.createBarDataFromArray(days.size(), 1000, nums, days);
                BarChartHelper.styleBarChart(chart, chartData, days.size());
                spreadNums.setText(chartInfo.getData().getTuguang() + "");
                reportNums.setText(chartInfo.getData().getYixiang() + "");
                dealNums.setText(chartInfo.getData().getChengjiao() + "");

                loadingBar.hideNow();
                chart.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the pager matching type was created, so each one is null-checked.
        if (projectOverview != null) {
            projectOverview.setDestroyed(true);
        }
        if (ditchOverview != null) {
            ditchOverview.setDestroyed(true);
        }
    }


    @Override
    public void updateHttpFail(String type) {
        super.updateHttpFail(type);
        // Failures of other requests get only the base handling; this one also stops the refresh
        // spinner and loading indicator, leaving the chart invisible.
        if (type.equals(requestId)) {
            ptrFrame.refreshComplete();
            loadingBar.hideNow();
        }
    }

    @Override
    public void updateResponseError(String type, String msg) {
        super.updateResponseError(type, msg);
        if (type.equals(requestId)) {
            ptrFrame.refreshComplete();
            loadingBar.hideNow();
        }
    }

    @Override
    public void updateSuccess(String type, RespondInterface result) {
        super.updateSuccess(type, result);
        if (type.equals(requestId)) {
            // The cast matches the class set on the request in bindViews.
            chartInfo = (ChartInfo) result;
            ptrFrame.refreshComplete();
            initSettings();
        }
    }


}
