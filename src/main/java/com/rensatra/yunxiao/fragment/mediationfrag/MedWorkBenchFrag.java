/*
 * Workbench screen showing the signed-in user's header and statistics fetched for a fixed date
 * range. updateContent binds the user, then refreshData shows progress and posts the stats
 * request; a pull through RefreshHandler runs refreshData again. A reply whose tag matches the
 * last request is bound to the counters, enables the tap targets and is cached as JSON in
 * preferences. The tap listeners call back into openTodayList, openProjectDetail and
 * openSalesBible, which pick the next screen from the fetched project and channel counts.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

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
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.TodayIncreasedProjectActivity;
import com.rensatra.yunxiao.activity.medactivity.MedHousesSalesActivity;
import com.rensatra.yunxiao.activity.medactivity.MedProjectDetailActivity;
import com.rensatra.yunxiao.activity.medactivity.MedProjectDetailItemActivity;
import com.rensatra.yunxiao.activity.medactivity.MedSalesBibleActivity;
import com.rensatra.yunxiao.bean.HomeData;
import com.rensatra.yunxiao.bean.HomeInfo;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.fragment.BaseWorkBenchFrag;
import com.rensatra.yunxiao.util.DateRangeUtil;
import com.rensatra.yunxiao.util.JsonUtils;
import com.rensatra.yunxiao.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public class MedWorkBenchFrag extends BaseWorkBenchFrag {
	private UserInfo userInfo;
	private HomeInfo homeInfo;
	/**
	 * Data of the last reply; if a later homeInfo is null it keeps the old values, and
	 * openProjectDetail and openTodayList read it.
	 */
	private HomeData homeData;
	/**
	 * Tag returned when the stats request is launched; replies carrying any other tag are ignored
	 * in updateSuccess.
	 */
	private String requestTag;

	private LinearLayout allNumLayout;
	private LinearLayout tuokeLayout;
	private LinearLayout baobeiLayout;
	private LinearLayout chengjiaoLayout;
	private RelativeLayout projectLayout;// 项目详情的布局
	private RelativeLayout saleBibleLayout;// 销售宝典的布局

	private ImageView userIcon;// 用户的图标
	private TextView userName;// 用户的姓名

	private TextView allCustomersView;// 总客户数目
	private TextView projectNumsView;// 项目数目
	private TextView ditchNumsView;// 渠道数目
	private TextView allNumsView;// 总数
	private TextView spreadNumsView;// 拓客数
	private TextView reportNumsView;// 报备数
	private TextView firstVisitNumsView;// 首访数
	private TextView dealNumsView;// 成交数

	// 增量
	private TextView todaySpreadNums;
	/**
	 * Today's increments, shown in parentheses after the totals, e.g. a count of 3 appears as
	 * "(3)".
	 */
	private TextView todayReportNums;
	private TextView todayDealNums;
	private TextView todayAllNums;

	@Override
	public void initContent(View contentView) {
		projectLayout = (RelativeLayout) contentView.findViewById(R.id.project);
		saleBibleLayout = (RelativeLayout) contentView.findViewById(R.id.saleBible);

		userIcon = (ImageView) contentView.findViewById(R.id.userIcon);
		userName = (TextView) contentView.findViewById(R.id.userName);

		allCustomersView = (TextView) contentView.findViewById(R.id.all_customers);
		projectNumsView = (TextView) contentView.findViewById(R.id.project_nums);
		ditchNumsView = (TextView) contentView.findViewById(R.id.ditch_nums);
		allNumsView = (TextView) contentView.findViewById(R.id.all_nums);
		spreadNumsView = (TextView) contentView.findViewById(R.id.spread_nums);
		reportNumsView = (TextView) contentView.findViewById(R.id.report_nums);
		firstVisitNumsView = (TextView) contentView.findViewById(R.id.firstVisit_nums);
		dealNumsView = (TextView) contentView.findViewById(R.id.deal_nums);

		allNumLayout = (LinearLayout) contentView.findViewById(R.id.ll_allnum);
		tuokeLayout = (LinearLayout) contentView.findViewById(R.id.ll_tuoke);
		baobeiLayout = (LinearLayout) contentView.findViewById(R.id.ll_baobei);
		chengjiaoLayout = (LinearLayout) contentView.findViewById(R.id.ll_chengjiao);

		todaySpreadNums = (TextView) contentView.findViewById(R.id.today_spread_nums);
		todayReportNums = (TextView) contentView.findViewById(R.id.today_report_nums);
		todayDealNums = (TextView) contentView.findViewById(R.id.today_deal_nums);
		todayAllNums = (TextView) contentView.findViewById(R.id.today_all_nums);

		// Both ends of the query range come from DateRangeUtil preset 4; these inherited fields
		// feed start_time and end_time in every stats request.
		rangeStart = DateRangeUtil.getDateRange(4)[0];
		rangeEnd = DateRangeUtil.getDateRange(4)[1];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_med_workbench;
	}

	@Override
	public void loadData() {
		// Only installs the pull handler; no request is sent from this method itself.
		refreshLayout.setPtrHandler(new RefreshHandler(this));
	}

	@Override
	public void refreshData() {
		// Hides the bottom area and shows progress until finishLoading restores both.
		bottomLayout.setVisibility(View.INVISIBLE);
		progressBar.showNow();
		initRefreshHeader();
	}

	@Override
	public void updateContent() {
		userInfo = YunXiaoApp.userInfo;
		bindUserInfo();
		refreshData();
	}

	private void initRefreshHeader() {
		// Builds the POST with the current date range, sets HomeInfo as the reply type, and keeps
		// the launch tag so updateSuccess can match the reply.
		PostMapJsonReq request = setSwipeListener();
		request.setUrl("http://api.example/cloud_sales/agency/index-list");
		request.setCls(HomeInfo.class);
		requestTag = launchRequest(request, this);
	}

	/**
	 * 构建首页统计请求的参数
	 */
	private PostMapJsonReq setSwipeListener() {
		// A fixed client marker plus the date range set in initContent; no other parameters are
		// sent.
		Map<String, String> params = new HashMap<String, String>();
		params.put("auth_client", "app");
		params.put("start_time", rangeStart);
		params.put("end_time", rangeEnd);
		PostMapJsonReq request = new PostMapJsonReq();
		request.setParams(params);
		return request;
	}

	private void finishLoading() {
		// Reverses refreshData and ends the pull animation; reached from both the success and
		// HTTP-failure paths.
		progressBar.hideNow();
		bottomLayout.setVisibility(View.VISIBLE);
		refreshLayout.refreshComplete();
	}

	private void bindUserInfo() {
		// With no user or no user data nothing is bound and the header keeps its previous content.
		if (userInfo == null || userInfo.getData() == null) {
			return;
		}
		YunXiaoApp.userInfo = userInfo;
		ImageLoader.getInstance().displayImage(userInfo.getData().getHead_pic(), userIcon,
				ImageOptions.headOptions);
		// Company names longer than 12 characters push the position onto a second line; shorter
		// ones keep all three on one line, e.g. name "Li" with a 14-character company gives "Li
		// <company>\n<position>".
		if (userInfo.getData().getCompany().length() > 12) {
			SpannableStringBuilder builder = new SpannableStringBuilder(userInfo.getData().getReal_name() + "  "
					+ userInfo.getData().getCompany() + "\n" + userInfo.getData().getPosition());  
			// Enlarges only the real-name prefix to an absolute 50 pixels; the span runs from 0 to
			// the name's length, e.g. 0 to 2 for "Li".
			builder.setSpan(new AbsoluteSizeSpan(50), 0, userInfo.getData().getReal_name().length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			userName.setText(builder);
		} else {
			SpannableStringBuilder builder = new SpannableStringBuilder(userInfo.getData().getReal_name() + "  "
					+ userInfo.getData().getCompany() + "  " + userInfo.getData().getPosition());  
			builder.setSpan(new AbsoluteSizeSpan(50), 0, userInfo.getData().getReal_name().length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			userName.setText(builder);
		}
	}

	private void bindHomeData() {
		// Loading state is cleared first so it ends even when the reply carries no data.
		finishLoading();
		if (homeInfo != null) {
			homeData = homeInfo.getData();
		}
		if (homeData != null) {
			allCustomersView.setText(homeData.getAll_chengjiao() + "");
			projectNumsView.setText(homeData.getProject_nums() + "个");
			ditchNumsView.setText(homeData.getDitch_nums() + "个");
			allNumsView.setText(homeData.getAll_num() + "");
			spreadNumsView.setText(homeData.getTuguang() + "");
			reportNumsView.setText(homeData.getYixiang() + "");
			firstVisitNumsView.setText(homeData.getShoufang() + "");
			dealNumsView.setText(homeData.getChengjiao() + "");

			// 增量信息
			todaySpreadNums.setText("(" + homeData.getToday_tuguang() + ")");
			todayReportNums.setText("(" + homeData.getToday_yixiang() + ")");
			todayDealNums.setText("(" + homeData.getToday_chengjiao() + ")");
			todayAllNums.setText("(" + homeData.getToday_all_num() + ")");
		}
	}

	/**
	 * 设置统计项和入口的点击事件
	 */
	public void startRingAnimation() {
		// Attaches a new listener to each stat row and entry; called after every successful reply,
		// so each refresh replaces the earlier listeners. Type codes: customers 0, spread 1,
		// report 2, deal 3.
		allNumLayout.setOnClickListener(new CustomerStatClickListener(this));
		tuokeLayout.setOnClickListener(new SpreadStatClickListener(this));
		baobeiLayout.setOnClickListener(new ReportStatClickListener(this));
		chengjiaoLayout.setOnClickListener(new DealStatClickListener(this));
		projectLayout.setOnClickListener(new ProjectClickListener(this));
		saleBibleLayout.setOnClickListener(new SaleBibleClickListener(this));
	}

	final void openProjectDetail() {
		Intent intent = null;
		// One project or none opens the single-project screen with its id; more projects, or no
		// data yet, open the project list, e.g. project_nums 1 gives MedProjectDetailItemActivity
		// and 3 gives MedProjectDetailActivity.
		if (homeData != null && homeData.getProject_nums() <= 1) {
			intent = new Intent(getActivity(),
					MedProjectDetailItemActivity.class);
			intent.putExtra("project_id", homeData.getProject_id());
		} else {
			intent = new Intent(getActivity(), MedProjectDetailActivity.class);
		}
		startActivity(intent);
	}

	final void openSalesBible() {
		Intent intent = null;
		// Reads homeInfo directly and requires exactly one project; zero projects or missing data
		// lead to the houses-sales screen.
		if (homeInfo != null && homeInfo.getData() != null
				&& homeInfo.getData().getProject_nums() == 1) {
			intent = new Intent(getActivity(), MedSalesBibleActivity.class);
			// This screen takes project_id_e under KEY_PROJECT_ID, not the project_id passed
			// elsewhere.
			intent.putExtra("KEY_PROJECT_ID", homeInfo.getData()
					.getProject_id_e());
		} else {
			intent = new Intent(getActivity(), MedHousesSalesActivity.class);
		}
		startActivity(intent);
	}

	/**
	 * type is the stat code from the click listeners and text its label; with at most one project
	 * the label is not passed and the single-project screen opens in today mode, otherwise the
	 * today list screen gets the sum-project endpoint.
	 */
	protected void openTodayList(int type, String text) {
		Intent intent = null;
		if (homeData != null && homeData.getProject_nums() <= 1) {
			intent = new Intent(getActivity(),
					MedProjectDetailItemActivity.class);
			intent.putExtra("project_id", homeData.getProject_id());
			intent.putExtra("is_today", true);
			intent.putExtra("type", type);
		} else {
			intent = new Intent(getActivity(),
					TodayIncreasedProjectActivity.class);
			intent.putExtra("url", "http://api.example/cloud_sales/agency/sum-project");
			intent.putExtra("type", type);
			intent.putExtra("text", text);
			intent.putExtra("hasDitch", false);
			intent.putExtra("is_today", true);
			// With at most one channel the list screen is told to skip the channel level; when
			// homeData is null this flag is never set.
			if (homeData != null && homeData.getDitch_nums() <= 1) {
				intent.putExtra("skip_ditch", true);
			}
		}
		startActivity(intent);
	}

	@Override
	public void updateHttpFail(String errorMsg) {
		// Base handling runs first; afterwards loading ends and previously bound numbers stay on
		// screen.
		super.updateHttpFail(errorMsg);
		finishLoading();
	}

	@Override
	public void updateSuccess(String tag, RespondInterface respond) {
		super.updateSuccess(tag, respond);
		// Only the reply to the latest stats request is handled here; other tags are left to the
		// base class call above.
		if (tag.equals(requestTag)) {
			homeInfo = (HomeInfo) respond;
			bindHomeData();
			startRingAnimation();
			PrefsHelper.putString("homeInfo",JsonUtils.toJson(homeInfo));
		}
	}
}
