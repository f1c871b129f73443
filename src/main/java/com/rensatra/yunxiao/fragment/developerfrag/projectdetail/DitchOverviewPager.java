/*
 * Shows one project's figures per channel (ditch) as a list page for DevProjectDetailActivity.
 * Construction inflates the page, posts its circular reveal, requests the project's ditch data and
 * wires DitchItemClickListener. A matching response is bound through DitchListAdapter, and the
 * list is then stretched to full height inside the activity's scroll view. A tap either replaces
 * this page with a ProjectOverviewPager for that ditch or opens DevProjectDetailItemActivity. The
 * adapter and the listener use this pager's package-private fields directly.
 */
package com.rensatra.yunxiao.fragment.developerfrag.projectdetail;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.PostMapJsonReq;
import com.support.framework.net.client.RequestHelper;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailItemActivity;
import com.rensatra.yunxiao.bean.DitchData;
import com.rensatra.yunxiao.bean.DitchInfo;
import com.rensatra.yunxiao.bean.ProjectInfo;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DitchOverviewPager implements RespondListener {
	
	private boolean destroyed;
	private long projectId;
	private TextView titleView, subtitleView;
	private ProjectInfo projectInfo;
	private ScrollView scrollView;
	private FrameLayout containerLayout;
	private DilatingDotsProgressBar progressBar;
	
	
	/**
	 * initViews must run first, since it creates the progressBar and listView that loadDitchData
	 * and setListeners use. index becomes ditchIndex: -1 lets taps expand in place, while a row
	 * position, such as the one ProjectOverviewPager passes, makes every tap open the detail
	 * screen.
	 */
	public DitchOverviewPager(DevProjectDetailActivity activity,
			Object itemInfo, int index, long projectId) {
		this.activity = activity;
		this.projectInfo = (ProjectInfo) itemInfo;
		this.ditchIndex = index;
		this.projectId = projectId;
		initViews();
		loadDitchData(ditchIndex);
		setListeners();
	}
	
	/**
	 * index is a list position and must be within ditchList; a null entry is ignored. The project
	 * id comes from projectInfo when it is positive, otherwise from the activity's project_id extra.
	 */
	final void openDitchDetail(int index) {
		DitchInfo ditchInfo = ditchList.get(index);
		if (ditchInfo != null) {
			Intent intent = new Intent(activity, DevProjectDetailItemActivity.class);
			if (projectInfo != null && projectInfo.getProject_id() > 0) {
				intent.putExtra("project_id", projectInfo.getProject_id());
			} else {
				intent.putExtra("project_id", activity.projectIdExtra);
			}
			intent.putExtra("ditch_name", ditchInfo.getName());
			intent.putExtra("ditch_id", ditchInfo.getId());
			intent.putExtra("position", index);
			// This path raises the app-wide ready flag; ProjectOverviewPager.openProjectDetail
			// lowers it.
			YunXiaoApp.ready = true;
			activity.startActivity(intent);
		}
	}

	/**
	 * Drills into one ditch. A ProjectOverviewPager is built with the ditch as its item, the row
	 * position as its index and the ditch id as its coId, so it lists that channel's projects and
	 * its taps open detail screens instead of nesting again. Its page enters the activity's frame
	 * layout at child index 1 and stays INVISIBLE until its own posted reveal starts, while this
	 * page goes GONE. The activity's summary counters then get this ditch's totals, and its coId
	 * is set before bindViews.
	 */
	final void showDitchSpread(int index) {
		final DitchInfo ditchInfo = ditchList.get(index);
		if (ditchInfo != null) {
			containerLayout = (FrameLayout) activity.findViewById(R.id.frameLayout);
			View pageView = new ProjectOverviewPager(activity, ditchInfo, index,  ditchInfo.getId()).pageView;
			pageView.setVisibility(View.INVISIBLE);
			this.pageView.setVisibility(View.GONE);
			containerLayout.addView(pageView, 1);
			
			TextView spreadTxt = (TextView) activity.findViewById(R.id.spread_nums);
			TextView reportTxt = (TextView) activity.findViewById(R.id.report_nums);
			TextView dealTxt = (TextView) activity.findViewById(R.id.deal_nums);
			spreadTxt.setText(ditchInfo.getTuguang() + "");
			reportTxt.setText(ditchInfo.getYixiang() + "");
			dealTxt.setText(ditchInfo.getChengjiao() + "");
			activity.coId = ditchInfo.getId();
			activity.bindViews();
		}
	}
	
	public View pageView;
	int ditchIndex;
	DevProjectDetailActivity activity;
	ArrayList<DitchInfo> ditchList;
	private DitchData ditchData;
	
	ListView listView;
	ImageView projectImage;
	
	TextView projectName,
		todayDealsView,
		weekDealsView,
		monthDealsView;

	@Override
	public void updateHttpFail(String requestId) {
		// Only failures of this pager's own request count. On a match the spinner is hidden and
		// the list stays unbound.
		if (requestId != null && requestId.equals(this.requestId)) {
			progressBar.hideNow();
		}
	}

	@Override
	public void updateResponseError(String requestId, String msg) {
		if (requestId != null && requestId.equals(this.requestId)) {
			progressBar.hideNow();
		}
	}
	
	private String requestId;
	
	/**
	 * Posts project_id and auth_client=app and expects DitchData back. The returned request id is
	 * kept so the callbacks can tell this pager's response apart from others.
	 */
	private void loadDitchData(int ditchId) {
		progressBar.showNow();
		Map<String, String> params = new HashMap<String, String>();
		params.put("auth_client", "app");
		params.put("project_id", projectId + "");
		PostMapJsonReq mPostMapJsonReq = new PostMapJsonReq();
		mPostMapJsonReq.setCls(DitchData.class);
		mPostMapJsonReq.setParams(params);
		mPostMapJsonReq.setUrl("http://backend.example/cloud_sales/index-ditch");
		requestId = sendRequest(mPostMapJsonReq, this);
	}

	public void setDestroyed(boolean destroyed) {
		this.destroyed = destroyed;
	}

	private void initViews() {
		pageView = View.inflate(activity, R.layout.layout_pager_project_detail,
				null);
		listView = (ListView) this.pageView.findViewById(R.id.listView);
		scrollView = (ScrollView) this.activity.findViewById(R.id.scrollView);
		progressBar = (DilatingDotsProgressBar) this.pageView.findViewById(R.id.mProgress);
		titleView = (TextView) this.pageView.findViewById(R.id.tv_text);
		titleView.setText("各渠道效果总览");
		titleView.setVisibility(View.VISIBLE);
		// Posted so that revealView runs later on the UI thread, not while the freshly inflated
		// page still has zero size.
		pageView.post(new DitchRevealTask(this));
	}
	
	/**
	 * Below API 21 the page simply turns visible. Otherwise a 500 ms circle grows from the page
	 * centre out to a radius equal to the page height; a 1080x600 page gives a centre of (540,
	 * 300) and a radius going from 0 to 600.
	 */
	@SuppressLint("NewApi")
	void revealView(View pageView) {
		int cX = pageView.getWidth() / 2;
		int cY = pageView.getHeight() / 2;
		int finRad = pageView.getHeight();
		if (Build.VERSION.SDK_INT < 21) {
			pageView.setVisibility(View.VISIBLE);
		} else {
			Animator anim = ViewAnimationUtils.createCircularReveal(pageView,
					cX, cY, 0, finRad);
			anim.setDuration(500);
			anim.setInterpolator(new AccelerateDecelerateInterpolator());
			anim.addListener(new DitchRevealListener(this, pageView));
			anim.start();
		}
	}
	
	/**
	 * 把接收到的数据重新绑定（邦定）刷新页面
	 */
	private void bindData() {
		// A null or empty response sets no adapter, and measureListHeight changes nothing when no
		// adapter is set. The activity's scroll view returns to the top either way.
		if (ditchData != null && ditchData.getData() != null) {
			ditchList = ditchData.getData();
			if (ditchList != null && ditchList.size() > 0) {
				listView.setAdapter(new DitchListAdapter(this));
			}
		}
		measureListHeight(listView);
		scrollView.smoothScrollTo(0, 0);
	}

	private void setListeners() {
		listView.setOnItemClickListener(new DitchItemClickListener(this));
	}

	public String sendRequest(RequestInterface request, RespondListener listener) {
		return RequestHelper.getInstance().launchRequest(request, listener);
	}
	
	@Override
	public boolean isDestroyed() {
		return destroyed;
	}
	
	/**
	 * 动态调整ListView的高度
	 * @param listView 需要调整的ListView
	 */
	public void measureListHeight(ListView listView) {
		// Makes the list tall enough for every row, so the outer scroll view does the scrolling.
		// The first row, measured without constraints, sets the height used for all rows, and one
		// divider is added between each pair. For example, 5 rows of 120 px with 2 px dividers
		// give 600 + 2 × 4 = 608 px.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null && listAdapter.getCount() > 0) {
			int totalHeight = 0;
			View listItem = listAdapter.getView(0, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight() * listAdapter.getCount();
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			int dividerHeight = listView.getDividerHeight();
			params.height = totalHeight + dividerHeight * (listAdapter.getCount() - 1);
			listView.setLayoutParams(params);
		}
	}
	
	/**
	 * 只处理本页发出的请求的响应
	 */
	@Override
	public void updateSuccess(String msg, RespondInterface result) {
		// msg holds the id of the request that finished; on a match the result is taken as
		// DitchData.
		if (msg.equals(requestId)) {
			ditchData = (DitchData) result;
			progressBar.hideNow();
			bindData();
		}
	}

}
