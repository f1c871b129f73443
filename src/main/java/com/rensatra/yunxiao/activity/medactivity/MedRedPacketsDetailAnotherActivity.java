/*
 * Shows the detail of one record. It reads projectName, moneyId and status from the launching
 * intent and binds the views, then requests the record keyed by moneyId. When the matching
 * response arrives it fills the screen. The id returned by launchRequest is kept so that
 * updateSuccess and updateHttpFail react only to their own request, and both of these hide the
 * loading dots and end any pull-to-refresh. Pull-to-refresh, the back icon, the timeline adapter,
 * the timer thread and the handler are separate classes built with this activity as their
 * argument. initViews must run before initRefreshHeader and requestDetail, because both use the
 * views it looks up.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.support.common.util.ImageDisplay;
import com.support.common.image.ImageOptions;
import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.RedBagData;
import com.rensatra.yunxiao.bean.RedBagInfo;
import com.rensatra.yunxiao.bean.TimeLog;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MedRedPacketsDetailAnotherActivity extends BaseActivity {

	private ListView timeLineList;
	private PtrFrameLayout refreshLayout;
	private ImageView backIcon;
	private TextView titleText;
	private TextView userNameText;
	private TextView projectNameText;
	private TextView phoneNumberText;
	private LinearLayout timeLayout;
	private TextView managerLabel;
	private TextView managerNameText;
	private TextView takeManagerNameText;
	private TextView nowStatusText;
	private ImageView userIcon;
	private DilatingDotsProgressBar loadingBar;
	/**
	 * Id returned by launchRequest for the latest detail request; a response carrying any other id
	 * is ignored.
	 */
	private String requestId;
	private int[] colors = { Color.parseColor("#00BCEA") };
	private RedBagInfo info;
	/**
	 * Record id from the intent extra "moneyId", 0 when absent; it is sent as the "id" request
	 * parameter.
	 */
	private long moneyId;
	private String projectName;

	/**
	 * Timeline entries from the last response; bindInfo replaces the whole list rather than
	 * appending to it.
	 */
	ArrayList<TimeLog> timeLogs = new ArrayList<TimeLog>();
	RedBagData redBagData;
	TextView hintText;
	TextView dayText;
	TextView hourText;
	TextView minuteText;
	TextView secondText;
	/**
	 * bindInfo sets expireTime to currentTime plus the record's expire value, so the two share one
	 * unit. currentTime starts at 0, which bindInfo takes to mean that no timer thread has been
	 * started yet.
	 */
	long expireTime;
	long currentTime = 0;
	/**
	 * Handler subclass holding this activity, created once per activity instance.
	 */
	Handler handler = new AnotherRedPacketsTimerHandler(this);
	private TextView statusText;
	private TextView managerUtilText;
	private String status;

	final boolean isExpired()
	{
		return currentTime <= expireTime;
	}
	
	private void initViews()
	{
		// Extras are read before any view work. When the intent lacks moneyId it defaults to 0,
		// and that 0 is then sent as the record id.
		projectName = getIntent().getStringExtra("projectName");
		moneyId = getIntent().getLongExtra("moneyId",0);
		status = getIntent().getStringExtra("status");
		titleText = (TextView) findViewById(R.id.titleText);
		backIcon = (ImageView) findViewById(R.id.back);
		backIcon.setVisibility(View.VISIBLE);
		phoneNumberText = (TextView) findViewById(R.id.phone_number);
		projectNameText = (TextView) findViewById(R.id.project_name);
		timeLayout = (LinearLayout) findViewById(R.id.time);
		dayText= (TextView) findViewById(R.id.day);
		hourText= (TextView) findViewById(R.id.hour);
		minuteText= (TextView) findViewById(R.id.minute);
		secondText= (TextView) findViewById(R.id.second);
		
		managerLabel = (TextView) findViewById(R.id.manager);
		managerNameText = (TextView) findViewById(R.id.manager_name);
		userNameText = (TextView) findViewById(R.id.userName);
		userIcon = (ImageView) findViewById(R.id.userIcon);
		takeManagerNameText =(TextView) findViewById(R.id.take_manager_name);
		nowStatusText =(TextView) findViewById(R.id.now_status);
		managerUtilText =(TextView) findViewById(R.id.manager_util);
		loadingBar = (DilatingDotsProgressBar) findViewById(R.id.myProgress);
		timeLineList= (ListView) findViewById(R.id.timeLineListView);
		refreshLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
		// The dots show from the start until bindInfo or updateHttpFail hides them.
		loadingBar.showNow();
		statusText=(TextView) findViewById(R.id.tv_status);
		// The manager label and name are forced visible, whatever the layout default is.
		managerLabel.setVisibility(View.VISIBLE);
		managerNameText.setVisibility(View.VISIBLE);
		backIcon.setOnClickListener(new AnotherRedPacketsCloseListener(this));
	}
	


	private void initRefreshHeader() {

		final MaterialHeader header = new MaterialHeader(this);
		header.setPadding(0, 30, 0, 10);
		header.setColorSchemeColors(colors);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		// A pull gesture is handed to the refresh handler, which is built with this activity.
		refreshLayout.setPtrHandler(new AnotherRedPacketsRefreshHandler(this));
	}

	private void initTitle()
	{
		titleText.setText("人员详情");
	}



	/**
	 * Builds a GET request with auth_client=app and id=moneyId as text (e.g. 1024 becomes "1024"),
	 * parsed into RedBagInfo. It stores the returned id, so a later call replaces it and an
	 * earlier response still in flight is then not bound.
	 */
	final void requestDetail()
	{
		GetMapJsonReq req = new GetMapJsonReq();
		Map<String, String> map = new HashMap<String, String>();
		map.put("auth_client", "app");
		map.put("id", moneyId+"");
		req.setParams(map);
		req.setUrl("http://server.example/cloud_sales/agency/user-info");
		req.setCls(RedBagInfo.class);
		requestId = launchRequest(req, this);
	}

	protected void bindInfo(RedBagInfo rp)
	{
		// Loading indicators are cleared before any null check, so an empty or partial response
		// still ends the spinner and the refresh gesture.
		loadingBar.hideNow();
		refreshLayout.refreshComplete();
		if (rp==null||rp.getData()==null) {
			return;
		}
		redBagData=rp.getData().getInfo();
		timeLogs=rp.getData().getLog();
		// Both the info block and the log list must be present; if either is null, the screen
		// keeps its previous contents.
		if (redBagData==null||timeLogs==null) {
			return;
		}		

		// A new adapter is set on every successful bind, including after a pull-to-refresh.
		timeLineList.setAdapter(new AnotherRedPacketsTimelineAdapter(this));
		// The deadline is relative to currentTime. On the first bind currentTime is 0, so an
		// expire value of 3600 gives expireTime 3600; on a later bind it is offset by whatever
		// currentTime holds then.
		expireTime=currentTime+redBagData.getExpire();
		handler.removeCallbacks(null);
		// A timer thread is started only while currentTime is still 0; once currentTime is
		// non-zero, later binds start none.
		if (currentTime==0) {
			new AnotherRedPacketsTimerThread(this).start();
		}
		phoneNumberText.setText(redBagData.getMobile());
		projectNameText.setText(redBagData.getProject_name());

		// The display name falls back in order: consumer name, then real name, then nickname. For
		// example, an empty consumer name with real name "X" shows "X".
		String str=redBagData.getConsumer_name();
		if (str==null||str==""||TextUtils.isEmpty(str)) {
			str=redBagData.getReal_name();
			if (str==null||str==""||TextUtils.isEmpty(str)) {
				str=redBagData.getNickname();
			}
		}
		userNameText.setText(str);
		ImageDisplay.display(userIcon, redBagData.getHead_pic(), ImageOptions.headOptions);			
		managerUtilText.setText(redBagData.getType());
		managerNameText.setText(redBagData.getFirst_manager_name());
		takeManagerNameText.setText(redBagData.getSecond_manager_name());
		nowStatusText.setText(redBagData.getNote());

		// show_expire picks the status area: 1 hides both the time layout and the label, 2 shows
		// only the time layout, 3 shows the 已完成 label and 4 shows the 已失效 label. Any other value
		// leaves visibility as it was.
		switch (redBagData.getShow_expire()) {
		case 1:
			// INVISIBLE keeps the time layout's space in the layout, while GONE on the status
			// label removes its space.
			timeLayout.setVisibility(View.INVISIBLE);	
			statusText.setVisibility(View.GONE);
			break;
		case 2:
			statusText.setVisibility(View.GONE);
			timeLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			timeLayout.setVisibility(View.INVISIBLE);	
			statusText.setText("已完成");
			statusText.setVisibility(View.VISIBLE);
			break;
		case 4:
			timeLayout.setVisibility(View.INVISIBLE);	
			statusText.setText("已失效");
			statusText.setVisibility(View.VISIBLE);
			break;


		}


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Removing the title bar must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//无title   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dev_redpackets_details);
		// Views must be bound before the refresh header is attached and before the request can
		// deliver a response.
		initViews();
		initTitle();
		initRefreshHeader();

		requestDetail();
	}



	@Override
	public void updateHttpFail(String requestId) {
		super.updateHttpFail(requestId);
		// Failures of other requests made through this activity are ignored here.
		if (requestId.equals(this.requestId)) {
			loadingBar.hideNow();
			refreshLayout.refreshComplete();
		}
	}

	@Override
	public void updateSuccess(String requestId, RespondInterface result) {
		super.updateSuccess(requestId, result);
		// The cast relies on this request having been set to parse into RedBagInfo through setCls.
		if (requestId.equals(this.requestId)) {
			bindInfo((RedBagInfo) result); 
		}
	}



}
