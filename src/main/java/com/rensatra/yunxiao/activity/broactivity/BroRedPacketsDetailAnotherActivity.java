/*
 * Shows a customer's flow record for the list item from the launching intent. onCreate binds the
 * views, sets up pull-to-refresh and the report and back listeners, then posts the item's id as
 * manager_user_filing_id. updateSuccess accepts only the response that matches the latest
 * requestTag and passes it to handleResponse, which fills the header, the SalesTimeLineAdapter
 * timeline and the countdown. RedPacketsAnotherHandler reads expireTime and currentTime from this
 * activity, writes the day, hour, minute and second views, and advances currentTime on each tick.
 */
package com.rensatra.yunxiao.activity.broactivity;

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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.common.image.ImageOptions;
import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BrokerProjectDetailListItem;
import com.rensatra.yunxiao.bean.RedBagData;
import com.rensatra.yunxiao.bean.RedBagInfo;
import com.rensatra.yunxiao.bean.TimeLog;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 
 * @ClassName: BroRedPacketsDetailAnotherActivity 
 * @Description: 人员详情
 */
public class BroRedPacketsDetailAnotherActivity extends BaseActivity{

	TextView extraTextView;
	private ImageView userIconView;
	private TextView  titleView, projectNameView, phoneNumberView,
					userNameView,
					nowStatusView,managerNameView,takeManagerNameView,managerUtilView,
					updateView,takeManagerTextView;
	/**
	 * Package-visible so RedPacketsAnotherHandler can write the countdown digits.
	 */
	TextView dayView,hourView,minuteView,secondView;
	private int[] progressColors = new int[] { Color.parseColor("#00BCEA") };
	private BrokerProjectDetailListItem detailItem;
	private PtrFrameLayout ptrFrameLayout;
	private DilatingDotsProgressBar progressBar;
	private ListView timeLineListView;
	private RedBagInfo redBagInfo;
	private String requestTag;
	private LinearLayout timeLayout;//判斷是否顯示倒計時日期
	private ImageView backButton;
	private TextView statusText;
	RedBagData redBagData;
		/** 时间线数据集合 */
	 ArrayList<TimeLog> timeLogs = new ArrayList<TimeLog>();
	 
		// 大于过期时间为false 小于为true
		final boolean isNotExpired() {
			// Equality counts as not expired: with expireTime 100, a currentTime of 100 returns
			// true and 101 returns false.
			if (currentTime <= expireTime)
				return true;
			else
				return false;
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			
			// Comes after requestWindowFeature above and before initViews, whose findViewById
			// calls need this layout.
			setContentView(R.layout.activity_dev_redpackets_details);
			initViews();
			initPtr();
			initClickListeners();
			// initViews runs first, because initPtr, the listeners and the request all use its
			// views and detailItem.
			requestCustomerFlows();
			
		}
		
		private void initViews() {
			// Precondition: the intent carries a BrokerProjectDetailListItem under
			// "detailListItem", or requestCustomerFlows throws NullPointerException on getId.
			detailItem = (BrokerProjectDetailListItem) getIntent().getSerializableExtra("detailListItem");

			titleView = (TextView) findViewById(R.id.titleText);
			backButton = (ImageView)findViewById(R.id.back);
			backButton.setVisibility(View.VISIBLE);
			projectNameView = (TextView) findViewById(R.id.project_name);
			phoneNumberView = (TextView) findViewById(R.id.phone_number);
			timeLayout = (LinearLayout) findViewById(R.id.time);
			// Stays hidden until handleResponse decides, from the response, whether a countdown
			// applies.
			timeLayout.setVisibility(View.GONE);
			dayView = (TextView)findViewById(R.id.day);
			hourView = (TextView)findViewById(R.id.hour);
			minuteView = (TextView)findViewById(R.id.minute);
			secondView = (TextView)findViewById(R.id.second);
			managerUtilView = (TextView)findViewById(R.id.manager_util);
			updateView = (TextView)findViewById(R.id.update);
			managerNameView = (TextView) findViewById(R.id.manager_name);
			userNameView = (TextView) findViewById(R.id.userName);
			takeManagerNameView = (TextView) findViewById(R.id.take_manager_name);
			takeManagerTextView = (TextView)findViewById(R.id.take_manager_text);
			userIconView = (ImageView) findViewById(R.id.userIcon);
			nowStatusView = (TextView)findViewById(R.id.now_status);
			progressBar = (DilatingDotsProgressBar) findViewById(R.id.myProgress);
			timeLineListView = (ListView) findViewById(R.id.timeLineListView);
			ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
			statusText = (TextView)findViewById(R.id.tv_status);
			progressBar.showNow();
			// The take-manager label and name stay hidden, although handleResponse still fills in
			// the name.
			takeManagerTextView.setVisibility(View.GONE);
			takeManagerNameView.setVisibility(View.GONE);
			titleView.setText("人员详情");
		}

		private void initClickListeners() {
			updateView.setOnClickListener(new RedPacketsReportClickListener(this));
			backButton.setOnClickListener(new RedPacketsCloseClickListener(this));
		}

		private void initPtr() {
			MaterialHeader header = new MaterialHeader(this);
			header.setPadding(0, 30, 0, 10);
			header.setColorSchemeColors(progressColors);
			ptrFrameLayout.setHeaderView(header);
			ptrFrameLayout.addPtrUIHandler(header);
			ptrFrameLayout.setPtrHandler(new RedPacketsRefreshHandler(this));
		}


		/**
		 * Sends the item's id rather than a type id; each call replaces requestTag, so only the
		 * newest response is handled.
		 */
		final void requestCustomerFlows() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("auth_client", "app");
			params.put("manager_user_filing_id",String.valueOf(detailItem.getId()));
			PostMapJsonReq request = new PostMapJsonReq();
			request.setCls(RedBagInfo.class);
			request.setParams(params);
			request.setUrl("http://api.example/cloud_sales/crm/customer-flows");
			requestTag = launchRequest(request, this);
		}

		protected void handleResponse(RespondInterface info) {
			redBagInfo = (RedBagInfo) info;
			
			// If any of the three levels is missing, the screen, progress bar included, stays as
			// it was.
			if (redBagInfo != null && redBagInfo.getData() != null &&redBagInfo.getData().getData()!=null) {
				redBagData = redBagInfo.getData().getData();
				//业务流程
				timeLogs = redBagInfo.getData().getLog();
				if(timeLogs != null){
					timeLineListView.setAdapter(new SalesTimeLineAdapter(this));
				}
				
				//头部
				projectNameView.setText(redBagData.getProject_name());
				//时间
				expireTime = redBagData.getExpire();
				phoneNumberView.setText(redBagData.getMobile());
				//顾客
				String name = redBagData.getConsumer_name();
				// The display name falls back from consumer name to real name to nickname; the
				// nickname is shown even if it is empty too.
				if(name == null || name == "" || TextUtils.isEmpty(name)){
					//实名
					name = redBagData.getReal_name();
					if(name == null || name == "" || TextUtils.isEmpty(name)){
						//昵称
						name = redBagData.getNickname();
					}
				}
				userNameView.setText(name);
				// On this screen the manager lines show tuozhan_info and chengjiao_info.
				managerNameView.setText(redBagData.getTuozhan_info());
				takeManagerNameView.setText(redBagData.getChengjiao_info());
				ImageLoader.getInstance().displayImage(redBagData.getHead_pic(),userIconView, ImageOptions.headOptions);
				managerUtilView.setText(redBagData.getType_name());
				nowStatusView.setText(redBagData.getStatus_name());
				
				// The countdown applies only when isPast is 0 and status is above 1. For example,
				// status 2 shows the timer, while status 1 or any nonzero isPast hides it with
				// GONE.
				if (redBagData.getIsPast() == 0 && redBagData.getStatus() > 1) {
					timeLayout.setVisibility(View.VISIBLE);
					countdownHandler.removeCallbacks(null);
					// A thread starts only while currentTime is zero. RedPacketsAnotherHandler
					// increments it on each tick, so after the first tick a refresh starts no
					// second thread.
					if (currentTime == 0) {
						RedPacketsPollingThread countdownThread = new RedPacketsPollingThread(this);
						countdownThread.start();
					}
				}else{
					timeLayout.setVisibility(View.GONE);
				}
				progressBar.hideNow();
				
				// Runs after the isPast check and overrides it: with isPast 0, status 2 and
				// show_expire 3, the timer row becomes INVISIBLE and 已完成 shows. Values outside 1
				// to 4 keep the visibility chosen above.
				switch(redBagData.getShow_expire()){
				case 1:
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

		}
		
		/**
		 * Remaining seconds as the handler counts them: the time shown is expireTime minus
		 * currentTime.
		 */
		long expireTime;


		/**
		 * Seconds counted since the countdown began; zero means no tick has run yet.
		 */
		long currentTime = 0;

		Handler countdownHandler = new RedPacketsAnotherHandler(this);
		
		@Override
		public void updateHttpFail(String message) {
			super.updateHttpFail(message);
			ptrFrameLayout.refreshComplete();
			progressBar.hideNow();

		}

		@Override
		public void updateSuccess(String id, RespondInterface respond) {
			if (id.equals(requestTag)) {
				ptrFrameLayout.refreshComplete();
				// The request named RedBagInfo as its response class, and this cast relies on
				// that.
				handleResponse((RedBagInfo) respond);
			}


		}


}
