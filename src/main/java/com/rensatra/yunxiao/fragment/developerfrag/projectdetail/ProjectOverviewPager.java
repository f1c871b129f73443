/*
 * Shows the projects of one channel (coId) as a list page for DevProjectDetailActivity, built the
 * same way as DitchOverviewPager. The constructor inflates the page, schedules its reveal,
 * requests the project list for coId and wires ProjectItemClickListener. A response matching
 * requestId is bound through ProjectListAdapter, and the list is stretched inside the activity's
 * scroll view. A tap either replaces this page with a DitchOverviewPager for that project or opens
 * DevProjectDetailItemActivity.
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
import com.rensatra.yunxiao.bean.ChannelData;
import com.rensatra.yunxiao.bean.DitchInfo;
import com.rensatra.yunxiao.bean.ProjectData;
import com.rensatra.yunxiao.bean.ProjectInfo;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProjectOverviewPager implements RespondListener {
	
	private TextView titleView, subtitleView;
	private DitchInfo ditchInfo;
	private ArrayList<DitchInfo> ditchList;
	private DilatingDotsProgressBar progressBar;
	private ScrollView scrollView;
	private FrameLayout containerLayout;
	
	/**
	 * Posts co_id and auth_client=app and expects ProjectData back. The returned id is kept so the
	 * callbacks ignore responses to other requests.
	 */
	private void loadProjectData(int ditchId) {
		progressBar.showNow();
		Map<String, String> params = new HashMap<String, String>();
		params.put("auth_client", "app");
		params.put("co_id", coId + "");
		PostMapJsonReq mPostMapJsonReq = new PostMapJsonReq();
		mPostMapJsonReq.setCls(ProjectData.class);
		mPostMapJsonReq.setParams(params);
		mPostMapJsonReq.setUrl("http://backend.example/cloud_sales/index-project");
		requestId = sendRequest(mPostMapJsonReq, this);
	}
	
	/**
	 * index must lie within projectList; a null entry opens nothing. This method lowers the ready
	 * flag that DitchOverviewPager.openDitchDetail raises, and project_id always comes from the
	 * tapped project. While YunXiaoApp.loaded is unset, the screen gets a fixed ditch_name, no
	 * ditch_id, and the tapped row as its position. Once loaded is set, the ditch name and id come
	 * from this page's ditchInfo, or from the first entry of YunXiaoApp.ditch when ditchInfo is
	 * null. The position is then this page's ditchIndex rather than the row, so a page built from
	 * ditch row 2 sends 2 for any project tapped.
	 */
	final void openProjectDetail(int index) {
		ProjectInfo projectInfo = projectList.get(index);
		if (projectInfo != null) {
			YunXiaoApp.ready = false;
			Intent intent = new Intent(activity, DevProjectDetailItemActivity.class);
			intent.putExtra("project_id", projectInfo.getProject_id());
			if (!YunXiaoApp.loaded) {
				intent.putExtra("ditch_name", "全部渠道");
				intent.putExtra("position", index);
			} else {
				if (ditchInfo == null) {
					intent.putExtra("ditch_name", ((ChannelData) YunXiaoApp.ditch.getData().get(0)).getName());
					intent.putExtra("ditch_id", ((ChannelData) YunXiaoApp.ditch.getData().get(0)).getId());
				} else {
					intent.putExtra("ditch_name", ditchInfo.getName());
					intent.putExtra("ditch_id", ditchInfo.getId());
				}
				intent.putExtra("position", ditchIndex);
			}
			activity.startActivity(intent);
		}
	}
	
	/**
	 * Drills into one project. A DitchOverviewPager is built with the project, the row position as
	 * its index and the project id, so it lists that project's channels and its taps open detail
	 * screens. Its page is added at child index 1 of the frame layout and then set INVISIBLE until
	 * its reveal, while this page goes GONE. The activity's counters and projectId then take this
	 * project's values before bindViews.
	 */
	final void showProjectSpread(int index) {
		ProjectInfo projectInfo = projectList.get(index);
		if (projectInfo != null) {

			containerLayout = (FrameLayout) activity.findViewById(R.id.frameLayout);
			View pageView = new DitchOverviewPager(activity, projectInfo, index,  projectInfo.getProject_id()).pageView;
			containerLayout.addView(pageView, 1);
			pageView.setVisibility(View.INVISIBLE);
			
			this.pageView.setVisibility(View.GONE);
			
			TextView spreadTxt = (TextView) activity.findViewById(R.id.spread_nums);
			TextView reportTxt = (TextView) activity.findViewById(R.id.report_nums);
			TextView dealTxt = (TextView) activity.findViewById(R.id.deal_nums);
			spreadTxt.setText(projectInfo.getTuguang() + "");
			reportTxt.setText(projectInfo.getYixiang() + "");
			dealTxt.setText(projectInfo.getChengjiao() + "");
			activity.projectId = projectInfo.getProject_id();
			activity.bindViews();
		}
	}
	
	public View pageView;
	int ditchIndex;
	DevProjectDetailActivity activity;
	ArrayList<ProjectInfo> projectList;
	private ProjectData projectData;
	ListView listView;
	ImageView projectImage;
	TextView projectName, todayDealsView, weekDealsView, monthDealsView;
	TextView tuokeView, baobeiView, chengjiaoView;
	
	private boolean destroyed;
	private String requestId;
	private long coId;

	@Override
	public void updateHttpFail(String requestId) {
		// Failures of other requests are ignored; for this page's request the spinner is hidden
		// and no list is bound.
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
	
	/**
	 * initViews must come first, since every later step uses its views. index becomes ditchIndex,
	 * which decides whether taps may expand in place, and coId selects the channel whose projects
	 * are requested.
	 */
	public ProjectOverviewPager(DevProjectDetailActivity activity,
			Object itemInfo, int index, long coId) {
		this.activity = activity;
		this.ditchInfo = (DitchInfo) itemInfo;
		this.ditchIndex = index;
		this.coId = coId;
		initViews();
		scheduleReveal();
		loadProjectData(ditchIndex);
		setListeners();
	}

	public void setDestroyed(boolean destroyed) {
		this.destroyed = destroyed;
	}

	private void initViews() {
		pageView = View.inflate(activity, R.layout.layout_pager_project_detail,
				null);
		listView = (ListView) this.pageView.findViewById(R.id.listView);
		scrollView = (ScrollView) this.activity.findViewById(R.id.scrollView);
		progressBar = (DilatingDotsProgressBar) pageView.findViewById(R.id.mProgress);
		titleView = (TextView) this.pageView.findViewById(R.id.tv_text);
		titleView.setText("各楼盘效果总览");
		titleView.setVisibility(View.GONE);
	}

	/**
	 * Works like DitchOverviewPager's reveal. Below API 21 the page just becomes visible.
	 * Otherwise a 500 ms circle grows from the centre to the page height, for example from 0 to
	 * 800 px on an 800 px tall page.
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
			anim.addListener(new ProjectRevealListener(this, pageView));
			anim.start();
		}
	}

	/**
	 * 把接收到的数据重新绑定（邦定）刷新页面
	 */
	private void bindData() {
		// With no usable data no adapter is set, and measureListHeight leaves the list's height
		// alone; the scroll view goes back to the top regardless.
		if (projectData != null && projectData.getData() != null) {
			projectList = projectData.getData();
			if (projectList != null && projectList.size() > 0) {
				listView.setAdapter(new ProjectListAdapter(this));
			}
		}
		measureListHeight(listView);
		scrollView.smoothScrollTo(0, 0);
	}

	private void setListeners() {
		listView.setOnItemClickListener(new ProjectItemClickListener(this));
	}

	private void scheduleReveal() {
		pageView.post(new ProjectRevealTask(this));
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
		// Sizes the list for all rows using the first row's unconstrained height, plus count − 1
		// dividers. For example, 3 rows of 150 px with 1 px dividers give 450 + 2 = 452 px.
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
		// msg is the id of the finished request; only this page's own response is cast to
		// ProjectData and bound.
		if (msg.equals(requestId)) {
			projectData = (ProjectData) result;
			progressBar.hideNow();
			bindData();
		}
	}
	
}
