/*
 * Broker workbench screen showing the user's profile line and bonus counters. updateContent takes
 * the app-wide user info, renders the name line, then refreshData fires two GET requests: one for
 * a link whose project id is stored in preferences, and one for home-page figures over the
 * inherited rangeStart/rangeEnd window. Each id returned by launchRequest is kept so updateSuccess
 * can tell the two replies apart. The home reply fills the counters, caches the whole bean as
 * JSON, and only then attaches the tap listeners that open detail screens. Pull-to-refresh,
 * installed in loadData, repeats refreshData.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.common.image.ImageOptions;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.broactivity.BroProjectDetailItemActivity;
import com.rensatra.yunxiao.bean.BrokerHomeInfo;
import com.rensatra.yunxiao.bean.ManagerBonusNum;
import com.rensatra.yunxiao.bean.RedBagLinkInfo;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.fragment.BaseWorkBenchFrag;
import com.rensatra.yunxiao.util.JsonUtils;
import com.rensatra.yunxiao.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public class BroWorkBenchFrag extends BaseWorkBenchFrag {

    private RelativeLayout achievementLayout;
    private RelativeLayout salesBibleLayout;

    private ImageView userIcon;
    private TextView userName;

    //奖励地方
    private TextView allCustomersNums;
    private TextView allNums;
    private TextView projectNums;
    private TextView spreadNums;
    private TextView reportNums;
    private TextView firstVisitNums;
    private TextView dealNums;

    /**
     * Tappable areas; their listeners are attached only after home info arrives, in
     * initRefreshHeader.
     */
    private LinearLayout allNumLayout;
    private LinearLayout tuokeLayout;
    private LinearLayout baobeiLayout;
    private LinearLayout chengjiaoLayout;

    private TextView todaySpreadNums;
    private TextView todayReportNums;
    private TextView todayDealNums;
    private TextView todayAllNums;

    /**
     * Ids returned by launchRequest; updateSuccess compares each incoming tag with these to route
     * the reply.
     */
    private String homeInfoRequestId;
    private String redBagRequestId;

    /**
     * Last home-page reply; startRingAnimation reads its project id, and the listener that calls
     * it is attached only after this field is assigned.
     */
    private BrokerHomeInfo brokerHomeInfo;
    private UserInfo userInfo;

    @Override
    public void initContent(View contentView) {
        achievementLayout = (RelativeLayout) contentView.findViewById(R.id.achievement);
        salesBibleLayout = (RelativeLayout) contentView.findViewById(R.id.salesBible);
        userIcon = (ImageView) contentView.findViewById(R.id.userIcon);
        userName = (TextView) contentView.findViewById(R.id.userName);
        allCustomersNums = (TextView) contentView.findViewById(R.id.all_customers);
        allNums = (TextView) contentView.findViewById(R.id.all_nums);
        projectNums = (TextView) contentView.findViewById(R.id.project_nums);
        spreadNums = (TextView) contentView.findViewById(R.id.spread_nums);
        reportNums = (TextView) contentView.findViewById(R.id.report_nums);
        firstVisitNums = (TextView) contentView.findViewById(R.id.firstVisit_nums);
        dealNums = (TextView) contentView.findViewById(R.id.deal_nums);
        allNumLayout = (LinearLayout) contentView.findViewById(R.id.ll_allnum);
        tuokeLayout = (LinearLayout) contentView.findViewById(R.id.ll_tuoke);
        baobeiLayout = (LinearLayout) contentView.findViewById(R.id.ll_baobei);
        chengjiaoLayout = (LinearLayout) contentView.findViewById(R.id.ll_chengjiao);
        todaySpreadNums = (TextView) contentView.findViewById(R.id.today_spread_nums);
        todayReportNums = (TextView) contentView.findViewById(R.id.today_report_nums);
        todayDealNums = (TextView) contentView.findViewById(R.id.today_deal_nums);
        todayAllNums = (TextView) contentView.findViewById(R.id.today_all_nums);
    }

    @Override
    public void refreshData() {
        //绑定项目
        requestRedBagLink();
        // The progress bar stays visible and the bottom area hidden until resetLoadingState runs
        // on success or HTTP failure.
        progressBar.showNow();
        bottomLayout.setVisibility(View.INVISIBLE);
        // Launches the home-page request and records its id; the reply arrives in updateSuccess.
        setSwipeListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bro_workbench;
    }

    @Override
    public void loadData() {
        // Each pull calls refreshData again and notifies the inherited callback; see
        // BroWorkBenchRefreshHandler.
        refreshLayout.setPtrHandler(new BroWorkBenchRefreshHandler(this));
    }

    @Override
    public void updateContent() {
        // Takes the shared user info so showUserInfo and openProjectList read the same bean.
        userInfo = YunXiaoApp.userInfo;
        showUserInfo();
        refreshData();
    }

    private void setSwipeListener() {
        GetMapJsonReq gmr = new GetMapJsonReq();
        gmr.setParams(buildHomeParams());
        gmr.setUrl("http://app.example/cloud_sales/crm/home-page");
        gmr.setCls(BrokerHomeInfo.class);
        homeInfoRequestId = launchRequest(gmr, BroWorkBenchFrag.this);
    }

    private Map<String, String> buildHomeParams() {
        Map<String, String> map = new HashMap<>();
        // The time window comes from the inherited rangeStart and rangeEnd fields, sent as
        // start_time and end_time.
        map.put("start_time", rangeStart);
        map.put("end_time", rangeEnd);
        return map;
    }

    private void initRefreshHeader() {
        // Runs after every home-page success, replacing each listener with a fresh one bound to
        // this fragment.
        allNumLayout.setOnClickListener(new CustomerClickListener(this));
        tuokeLayout.setOnClickListener(new SpreadClickListener(this));
        baobeiLayout.setOnClickListener(new ReportClickListener(this));
        chengjiaoLayout.setOnClickListener(new DealClickListener(this));
        salesBibleLayout.setOnClickListener(new SalesBibleClickListener(this));
        achievementLayout.setOnClickListener(new ProjectClickListener(this));
    }

    /**
     * Opens the detail list limited to today for the given type; the tap listeners pass 0 for
     * customers, 1 for spread, 2 for report and 3 for deal.
     */
    protected void openProjectList(int type, String title) {
        Intent mIntent = new Intent(getActivity(), BroProjectDetailItemActivity.class);
        mIntent.putExtra("project_id", userInfo.getData().getId());
        mIntent.putExtra("is_today", true);
        mIntent.putExtra("type", type);
        mIntent.putExtra("time", 0);//不做任何时间查询，直接获取当前记录
        startActivity(mIntent);
    }

    protected void startRingAnimation() {
        Intent mIntent = new Intent(getActivity(), BroProjectDetailItemActivity.class);
        // Opens the same detail activity with only a project id, parsed to a long from the
        // home-page reply's string field.
        mIntent.putExtra("project_id", Long.parseLong(brokerHomeInfo.getData().getProject_id()));
        startActivity(mIntent);
    }

    private void requestRedBagLink() {
        GetMapJsonReq req = new GetMapJsonReq();
        req.setUrl("http://app.example/cloud_sales/crm/magic-box-link");
        req.setCls(RedBagLinkInfo.class);
        redBagRequestId = launchRequest(req, this);
    }

    private void showBonusNums() {
        // Called only from the home-page success path, so the loading state is cleared there even
        // when the reply carries no data.
        refreshLayout.refreshComplete();
        resetLoadingState();
        //显示变化
        if (brokerHomeInfo == null || brokerHomeInfo.getData() == null) {
            return;
        }
        ManagerBonusNum mbn = brokerHomeInfo.getData().getManager_bonus_num();
        if(mbn != null){
            // Counts are concatenated with "" to become strings; projectNums alone gets a unit
            // suffix.
            allCustomersNums.setText(mbn.getManager_bonus_chengjiao_all()+"");
            projectNums.setText(mbn.getProject_total()+"个");
            allNums.setText(mbn.getManager_bonus_total()+"");
            spreadNums.setText(mbn.getManager_bonus_tuozhan()+"");
            reportNums.setText(mbn.getManager_bonus_baobei()+"");
            firstVisitNums.setText(mbn.getManager_bonus_laifang() + "");
            dealNums.setText(mbn.getManager_bonus_chengjiao()+"");
            //今日
            todaySpreadNums.setText("("+mbn.getManager_bonus_tuozhan_day()+")");
            todayReportNums.setText("("+mbn.getManager_bonus_baobei_day()+")");
            todayDealNums.setText("("+mbn.getManager_bonus_chengjiao_day()+")");
            todayAllNums.setText("("+mbn.getManager_bonus_total_day()+")");
        }
    }

    private void showUserInfo() {
        if(userInfo == null || userInfo.getData() == null){
            return;
        }
        // Writes the bean back to the shared field, keeping YunXiaoApp.userInfo and this fragment
        // on the same object.
        YunXiaoApp.userInfo = userInfo;
        ImageLoader.getInstance().displayImage(userInfo.getData().getHead_pic(), userIcon, ImageOptions.headOptions);

        // Company names longer than 12 characters push the position onto a second line; shorter
        // ones keep name, company and position on one line separated by two spaces, as in "N  C
        // P".
        if(userInfo.getData().getCompany().length() > 12) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(
                    userInfo.getData().getReal_name() + "  " + userInfo.getData().getCompany() + "\n"
                            + (userInfo.getData().getPosition() == null ? "" : userInfo.getData().getPosition()));
            // Only the real name, from index 0 to its length, is drawn at 50 pixels; the exclusive
            // flags keep the size from spreading to text inserted at either edge.
            spannable.setSpan(new AbsoluteSizeSpan(50), 0, userInfo.getData().getReal_name().length(), 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userName.setText(spannable);
        }else{
            SpannableStringBuilder spannable = new SpannableStringBuilder(
                    userInfo.getData().getReal_name() + "  " + userInfo.getData().getCompany() + "  "
                            + (userInfo.getData().getPosition() == null ? "" : userInfo.getData().getPosition()));
            spannable.setSpan(new AbsoluteSizeSpan(50), 0, userInfo.getData().getReal_name().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userName.setText(spannable);
        }
    }

    /**
     * Shared by the success and HTTP failure paths so the progress bar does not stay up;
     * refreshComplete also ends any pull in progress.
     */
    private void resetLoadingState() {
        progressBar.hideNow();
        bottomLayout.setVisibility(View.VISIBLE);
        refreshLayout.refreshComplete();
    }

    @Override
    public void updateHttpFail(String errorStr) {
        super.updateHttpFail(errorStr);
        // A failure of either request clears the loading state, even while the other request is
        // still pending.
        resetLoadingState();
    }

    @Override
    public void updateSuccess(String tag, RespondInterface bean) {
        super.updateSuccess(tag, bean);
        // Responses are routed by the request id that launchRequest returned; other tags are
        // ignored.
        if (tag.equals(homeInfoRequestId)) {
            brokerHomeInfo = (BrokerHomeInfo) bean;
            showBonusNums();
            // Listeners are attached only after brokerHomeInfo is set, so taps before the first
            // reply do nothing.
            initRefreshHeader();
            PrefsHelper.putString("homeInfo", JsonUtils.toJson(brokerHomeInfo));
        } else if (tag.equals(redBagRequestId)) {
            RedBagLinkInfo redBagLinkInfo = (RedBagLinkInfo) bean;
            // Only the link's project id is kept, in preferences; nothing on screen changes.
            PrefsHelper.putString("redbagLink_project_id", redBagLinkInfo.getData().getProject_id());
        }
    }
}
