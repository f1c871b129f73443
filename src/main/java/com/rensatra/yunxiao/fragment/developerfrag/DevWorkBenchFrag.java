/*
 * Developer workbench screen that fetches a ditch list and a date-ranged home summary, shows
 * counters and the user's profile, and routes taps to list or detail screens. initContent binds
 * the views, sets the month, year and date range, then requests the ditch list. updateContent
 * shows the global user info and calls refreshData, which posts the home request. Both responses
 * come back through updateSuccess and are told apart by the request id each launch stored. Click
 * listeners are attached only after a home response with non-null data, so openTodayList and
 * openDetail can read homeData; pull-to-refresh, installed by loadData, repeats both requests.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.common.util.ImageDisplay;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.TodayIncreasedDitchActivity;
import com.rensatra.yunxiao.activity.TodayIncreasedProjectActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailItemActivity;
import com.rensatra.yunxiao.bean.Ditch;
import com.rensatra.yunxiao.bean.HomeData;
import com.rensatra.yunxiao.bean.HomeInfo;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.fragment.BaseWorkBenchFrag;
import com.rensatra.yunxiao.util.DateRangeUtil;
import com.rensatra.yunxiao.util.JsonUtils;
import com.rensatra.yunxiao.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 开发者工作台
 */
public class DevWorkBenchFrag extends BaseWorkBenchFrag {
    private RelativeLayout projectLayout;
    private RelativeLayout ditchLayout;
    private ImageView userIcon;
    private TextView userName;

    /**
     * Filled from the all_chengjiao value in showHomeData, while allNums gets all_num.
     */
    private TextView allCustomers; // 客户总数
    private TextView projectNums; // 项目数
    private TextView ditchNums; // 渠道数
    private TextView allNums; // 客户总数
    private TextView spreadNums; // 拓客总数
    private TextView reportNums; // 报备总数
    private TextView firstVisitNums; // 首访总数
    private TextView dealNums; // 成交总数 

    private LinearLayout allNumLayout; // 点击客户总数
    private LinearLayout tuokeLayout; // 点击拓客
    private LinearLayout baobeiLayout; // 点击报备
    private LinearLayout chengjiaoLayout; // 点击成交

    private TextView todaySpreadNums;
    private TextView todayReportNums;
    private TextView todayDealNums;
    private TextView todayAllNums;

    /**
     * Package-visible so DitchClickListener can read the ditch count; replaced on each successful
     * home response.
     */
    HomeInfo homeInfo;
    /**
     * Ids returned by launchRequest; updateSuccess compares each response's id against these, and
     * an id matching neither gets only the base-class handling.
     */
    private String ditchRequestId;
    private String homeInfoRequestId;
    private HomeData homeData;
    private UserInfo userInfo; //个人信息
    private Ditch ditch; // 渠道信息
    /**
     * Sent as the id extra by openDetail: 0 for the project view, 1 for the ditch view;
     * ProjectClickListener and DitchClickListener pass these same numbers.
     */
    private final int PROJECT_MODE = 0;
    private final int DITCH_MODE = 1;


    @Override
    public void initContent(View contentLayout) {
        projectLayout = (RelativeLayout) contentLayout.findViewById(R.id.project);
        ditchLayout = (RelativeLayout) contentLayout.findViewById(R.id.ditch);

        userIcon = (ImageView) contentLayout.findViewById(R.id.userIcon);
        userName = (TextView) contentLayout.findViewById(R.id.userName);

        allCustomers = (TextView) contentLayout.findViewById(R.id.all_customers);
        projectNums = (TextView) contentLayout.findViewById(R.id.project_nums);
        ditchNums = (TextView) contentLayout.findViewById(R.id.ditch_nums);

        allNums = (TextView) contentLayout.findViewById(R.id.all_nums);
        spreadNums = (TextView) contentLayout.findViewById(R.id.spread_nums);
        reportNums = (TextView) contentLayout.findViewById(R.id.report_nums);

        firstVisitNums = (TextView) contentLayout
                .findViewById(R.id.firstVisit_nums);
        dealNums = (TextView) contentLayout.findViewById(R.id.deal_nums);

        //今日新增的数字
        todaySpreadNums = (TextView) contentLayout.findViewById(R.id.today_spread_nums);
        todayReportNums = (TextView) contentLayout.findViewById(R.id.today_report_nums);
        todayDealNums = (TextView) contentLayout.findViewById(R.id.today_deal_nums);
        todayAllNums = (TextView) contentLayout.findViewById(R.id.today_all_nums);

        //数字下方的点击事件的  布局
        allNumLayout = (LinearLayout) contentLayout.findViewById(R.id.ll_allnum);
        tuokeLayout = (LinearLayout) contentLayout.findViewById(R.id.ll_tuoke);
        baobeiLayout = (LinearLayout) contentLayout.findViewById(R.id.ll_baobei);
        chengjiaoLayout = (LinearLayout) contentLayout.findViewById(R.id.ll_chengjiao);

        // Base-class fields; rangeStart and rangeEnd are later sent by buildHomeInfoRequest as
        // start_time and end_time.
        month = DateRangeUtil.getCurrentMonth();
        year = DateRangeUtil.getCurrentYear();

        // getDateRange(4) returns a pair where index 0 is the start and index 1 the end.
        rangeStart = DateRangeUtil.getDateRange(4)[0];
        rangeEnd = DateRangeUtil.getDateRange(4)[1];

        // The spinner stays up until showHomeData or updateHttpFail hides it; a successful ditch
        // response alone leaves it showing.
        progressBar.showNow();

        // Only the ditch list is requested here; the home summary is fetched by refreshData.
        loadDitchList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_dev_workbench;
    }

    @Override
    public void loadData() {
        // Each pull runs WorkBenchRefreshHandler, which calls refreshData and loadDitchList again.
        refreshLayout.setPtrHandler(new WorkBenchRefreshHandler(this));
    }

    @Override
    public void refreshData() {
        // Counters stay hidden while loading; showHomeData or updateHttpFail makes them visible
        // again.
        bottomLayout.setVisibility(View.INVISIBLE);
        progressBar.showNow();

        loadHomeInfo();
    }

    /**
     * 加载我的个人信息
     */
    @Override
    public void updateContent() {

        // showUserInfo returns early if this profile or its data is null, but the home request
        // below is still sent.
        userInfo = YunXiaoApp.userInfo;
        showUserInfo();
        refreshData();
    }

    /**
     * Creates fresh listeners on every call, so each home response with data replaces the previous
     * ones; the four counter rows go to openTodayList with types 0 to 3, the project and ditch
     * rows to openDetail.
     */
    public void setClickListeners() {

        allNumLayout.setOnClickListener(new CustomerClickListener(this));

        tuokeLayout.setOnClickListener(new SpreadClickListener(this));

        baobeiLayout.setOnClickListener(new ReportClickListener(this));

        chengjiaoLayout.setOnClickListener(new DealClickListener(this));

        projectLayout.setOnClickListener(new ProjectClickListener(this));

        ditchLayout.setOnClickListener(new DitchClickListener(this));
    }

    @Override
    public void updateHttpFail(String info) {
        // Runs for a failed ditch or home request and restores the counters area that refreshData
        // hid.
        super.updateHttpFail(info);
        progressBar.hideNow();
        bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateSuccess(String requestId, RespondInterface result) {
        super.updateSuccess(requestId, result);
        if (requestId.equals(homeInfoRequestId)) {
            homeInfo = (HomeInfo) result;
            showHomeData();
            // Cached as JSON under the homeInfo key after the screen is filled.
            PrefsHelper.putString("homeInfo", JsonUtils.toJson(homeInfo));
        } else if (requestId.equals(ditchRequestId)) {
            ditch = (Ditch) result;
            // Only a non-empty list is published globally; an empty or null list clears the loaded
            // flag and leaves the previous global ditch in place.
            if (ditch.getData() != null && ditch.getData().size() > 0) {
                YunXiaoApp.ditch = ditch;
                YunXiaoApp.loaded = true;
            } else {
                YunXiaoApp.loaded = false;
            }
        }
    }

    /**
     * 网络请求：首页
     */
    private void loadHomeInfo() {
        // Posts auth_client and the date range set in initContent; the response is parsed into
        // HomeInfo and handled in updateSuccess.
        PostMapJsonReq requestBean = buildHomeInfoRequest();
        String url = "http://app.example/cloud_sales/index-list";
        requestBean.setUrl(url);
        requestBean.setCls(HomeInfo.class);
        homeInfoRequestId = launchRequest(requestBean, this);
    }

    private PostMapJsonReq buildHomeInfoRequest() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("auth_client", "app");
        map.put("start_time", rangeStart);
        map.put("end_time", rangeEnd);
        PostMapJsonReq requestBean = new PostMapJsonReq();
        requestBean.setParams(map);
        return requestBean;
    }

    /**
     * 加载渠道列表
     */
    final void loadDitchList() {
        // A GET carrying only auth_client; the response is parsed into Ditch. Package-visible so
        // WorkBenchRefreshHandler can call it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("auth_client", "app");
        GetMapJsonReq requestBean = new GetMapJsonReq();
        requestBean.setParams(map);
        requestBean.setUrl("http://app.example/cloud_sales/ditch");
        requestBean.setCls(Ditch.class);
        ditchRequestId = launchRequest(requestBean, this);
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        // Without profile data the avatar and name line keep whatever they showed before.
        if (userInfo == null || userInfo.getData() == null) return;

        YunXiaoApp.userInfo = userInfo; //保存全局
        ImageDisplay.displayHead(userIcon, YunXiaoApp.userInfo.getData().getHead_pic());

        //如果公司字数大于12 换行显示
        if (userInfo.getData().getCompany().length() > 12) {
            SpannableStringBuilder spb = new SpannableStringBuilder
                    (userInfo.getData().getReal_name() + "  " + userInfo.getData().getCompany() + "\n" + userInfo.getData().getPosition());
            // Enlarges only the real name: the span runs from 0 to the name's length, e.g. 0 to 3
            // for a three-character name, at 50 pixels.
            spb.setSpan(new AbsoluteSizeSpan(50), 0, userInfo.getData().getReal_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            userName.setText(spb);
        } else {
            SpannableStringBuilder spb = new SpannableStringBuilder
                    (userInfo.getData().getReal_name() + "  " + userInfo.getData().getCompany() + "  " + userInfo.getData().getPosition());
            spb.setSpan(new AbsoluteSizeSpan(50), 0, userInfo.getData().getReal_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            userName.setText(spb);
        }
    }

    /**
     * 显示首页数据
     */
    private void showHomeData() {
        // The refresh animation and spinner end and the counters show even when the data turns out
        // null.
        refreshLayout.refreshComplete();

        progressBar.hideNow();

        bottomLayout.setVisibility(View.VISIBLE);

        homeData = homeInfo.getData();

        // With null data the counters keep their previous text and no listeners are attached.
        if (homeData != null) {

            setClickListeners();

            // Project and ditch counts get a unit suffix, while today's counts below are wrapped
            // in parentheses, e.g. 4 becomes (4).
            projectNums.setText(homeData.getProject_nums() + "个");
            ditchNums.setText(homeData.getDitch_nums() + "个");

            allCustomers.setText(homeData.getAll_chengjiao() + "");
            allNums.setText(homeData.getAll_num() + "");

            spreadNums.setText(homeData.getTuguang() + "");
            reportNums.setText(homeData.getYixiang() + "");

            firstVisitNums.setText(homeData.getShoufang() + "");
            dealNums.setText(homeData.getChengjiao() + "");

            todaySpreadNums.setText("(" + homeData.getToday_tuguang() + ")");
            todayReportNums.setText("(" + homeData.getToday_yixiang() + ")");
            todayDealNums.setText("(" + homeData.getToday_chengjiao() + ")");
            todayAllNums.setText("(" + homeData.getToday_all_num() + ")");
        }
    }

    /**
     * Picks the list screen from the counts in homeData. At most one project and one ditch opens
     * the single item screen for today with project_id, ditch_id taken from co_id and type; one
     * project with several ditches opens the ditch list with its summary URL; several projects
     * open the project list. index is sent as type and string as the title text.
     */
    protected void openTodayList(int index, String string) {
        Intent intent = null;
        if (homeData.getProject_nums() <= 1) { // 只有一个项目
            if (homeData.getDitch_nums() <= 1) { // 只有一个渠道直接跳转到 DevProjectDetailItemActivity
                intent = new Intent(this.getActivity(), DevProjectDetailItemActivity.class);
                intent.putExtra("project_id", homeData.getProject_id());
                intent.putExtra("ditch_id", (long) homeData.getCo_id());
                intent.putExtra("is_today", true);
                intent.putExtra("type", index);
            } else { // 只有一个项目 多个渠道 需要跳转到 渠道列表
                intent = new Intent(this.getActivity(), TodayIncreasedDitchActivity.class);
                intent.putExtra("project_id", homeData.getProject_id());
                intent.putExtra("url", "http://app.example/cloud_sales/sum-ditch");
                intent.putExtra("type", index);
                intent.putExtra("text", string);
            }
        } else { // 多个项目
            intent = new Intent(this.getActivity(), TodayIncreasedProjectActivity.class);
            intent.putExtra("url", "http://app.example/cloud_sales/sum-project");
            intent.putExtra("type", index);
            intent.putExtra("text", string);
        }
        // Checked after the branch choice, so with 3 projects and 1 ditch the project list also
        // receives skip_ditch.
        if (homeData.getDitch_nums() <= 1) {//今日列表 直接跳转到单个渠道界面
            intent.putExtra("skip_ditch", true);
        }
        startActivity(intent);
    }

    /**
     * 打开项目详情 DevProjectDetailActivity 渠道详情
     * DevProjectDetailItemActivity
     */
    final void openDetail(int mode) {
        // Routes to a detail screen and sends the final mode as the id extra. One project and one
        // ditch opens the item screen with type 0 and mode unchanged; one project with several
        // ditches opens the detail screen with skipProject and mode forced to DITCH_MODE; several
        // projects open the detail screen, forcing PROJECT_MODE when there is at most one ditch.
        // Example: DitchClickListener passes 1, and with 4 projects and 1 ditch the id sent is 0.
        Intent intent = null;
        if (homeData.getProject_nums() <= 1) { // 只有一个项目
            if (homeData.getDitch_nums() <= 1) { // 只有一个渠道直接跳转到 DevProjectDetailItemActivity
                intent = new Intent(this.getActivity(), DevProjectDetailItemActivity.class);
                intent.putExtra("project_id", homeData.getProject_id());
                intent.putExtra("ditch_id", (long) homeData.getCo_id());
                intent.putExtra("type", 0);
            } else if (homeData.getDitch_nums() > 1) { // 只有一个项目 多个渠道 需要跳转到 渠道列表
                intent = new Intent(this.getActivity(), DevProjectDetailActivity.class);
                intent.putExtra("project_id", homeData.getProject_id());
                intent.putExtra("skipProject", true);
                mode = DITCH_MODE;
            }
        } else { // 多个项目
            if (homeData.getDitch_nums() <= 1) {
                mode = PROJECT_MODE;
            }
            intent = new Intent(this.getActivity(), DevProjectDetailActivity.class);
        }
        intent.putExtra("id", mode);
        startActivity(intent);
    }
}
