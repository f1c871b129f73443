/*
 * Shows one red packet's detail for the list item passed in the launching intent. onCreate binds
 * the views, sets the title and the pull-to-refresh header, then posts the money_id request.
 * updateSuccess ignores any tag but the latest requestTag and hands the body to handleRedBagInfo,
 * which fills the header, the timeline list and the countdown. expireTime and currentTime are
 * package-visible, so the countdown thread and handler built on this activity can reach them, and
 * isNotExpired compares the same pair.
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
 * @ClassName: BroRedPacketsDetailActivity 
 * @Description: 人员详情
 * 
 */
public class BroRedPacketsDetailActivity extends BaseActivity{

	private ImageView userIconView;
	private TextView titleView, phoneNumberView, projectNameView,
					managerNameView,userNameView,takeManagerView,takeManagerNameView,
					userMoneyView,createdAtView,nowStatusView,statusText;
	/**
	 * Package-visible, unlike most views here, so other classes in this package can reach the
	 * countdown digits.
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
	/**
	 * Read from the intent item in initViews and sent as money_id; it stays 0 until then.
	 */
	private long typeId;
	RedBagData redBagData;
	 TextView extraTextView;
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
			// requestWindowFeature has to run before setContentView, so the title bar is dropped
			// before the layout is inflated.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.activity_bro_redpackets_detail);
			// initViews must run first, because initTitle, initPtr and the request all use the
			// views and typeId it sets.
			initViews();
			initTitle();
			initPtr();
			requestRedBagDetail();
			
		}
		
		private void initViews() {
			// Precondition: the launching intent carries a BrokerProjectDetailListItem under
			// "detailListItem", or the getType_id call below throws NullPointerException.
			detailItem = (BrokerProjectDetailListItem) getIntent().getSerializableExtra("detailListItem");
			typeId = detailItem.getType_id();

			titleView = (TextView) findViewById(R.id.titleText);
			backButton = (ImageView)findViewById(R.id.back);
			backButton.setVisibility(View.VISIBLE);
			projectNameView = (TextView) findViewById(R.id.project_name);
			phoneNumberView = (TextView) findViewById(R.id.phone_number);
			dayView = (TextView)findViewById(R.id.day);
			hourView = (TextView)findViewById(R.id.hour);
			minuteView = (TextView)findViewById(R.id.minute);
			secondView = (TextView)findViewById(R.id.second);
			managerNameView = (TextView) findViewById(R.id.manager_name);
			userNameView = (TextView) findViewById(R.id.userName);
			takeManagerView = (TextView)findViewById(R.id.take_manager);
			takeManagerNameView = (TextView) findViewById(R.id.take_manager_name);
			userMoneyView =  (TextView) findViewById(R.id.user_money);
			userIconView = (ImageView) findViewById(R.id.userIcon);
			createdAtView  = (TextView) findViewById(R.id.created_at);
			nowStatusView = (TextView)findViewById(R.id.now_status);
			timeLayout = (LinearLayout)findViewById(R.id.time);
			statusText = (TextView)findViewById(R.id.tv_status);
			progressBar = (DilatingDotsProgressBar) findViewById(R.id.myProgress);
			timeLineListView = (ListView) findViewById(R.id.timeLineListView);
			ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
			// Hidden again only once a response with data is handled or the request fails.
			progressBar.showNow();
			// The take-manager label and name stay hidden on this screen, even though
			// handleRedBagInfo still fills in the name.
			takeManagerView.setVisibility(View.GONE);
			takeManagerNameView.setVisibility(View.GONE);
			backButton.setOnClickListener(new CloseClickListener(this));
		}

		private void initTitle() {
			titleView.setText("人员详情");

		}

		private void initPtr() {
			MaterialHeader header = new MaterialHeader(this);
			header.setPadding(0, 30, 0, 10);
			header.setColorSchemeColors(progressColors);
			ptrFrameLayout.setHeaderView(header);
			// The header is registered both as the shown view and as a UI handler, so it can
			// follow the pull state.
			ptrFrameLayout.addPtrUIHandler(header);
			ptrFrameLayout.setPtrHandler(new PullRefreshHandler(this));
		}

		/**
		 * Each call replaces requestTag, so only the response to the newest request passes the
		 * check in updateSuccess.
		 */
		final void requestRedBagDetail() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("auth_client", "app");
			params.put("money_id",String.valueOf(typeId));
			PostMapJsonReq request = new PostMapJsonReq();
			request.setCls(RedBagInfo.class);
			request.setParams(params);
			request.setUrl("http://api.example/cloud_sales/crm/redbag-data");
			requestTag = launchRequest(request, this);
		}

		protected void handleRedBagInfo(RespondInterface info) {
			redBagInfo = (RedBagInfo) info;
			
			// All three levels must be present; otherwise nothing on screen changes, including the
			// progress bar.
			if (redBagInfo != null && redBagInfo.getData() != null &&redBagInfo.getData().getData()!=null) {
				
				//业务流程
				timeLogs = redBagInfo.getData().getLog();
				// The adapter is replaced only for a non-null log list; with null, the list keeps
				// any earlier adapter.
				if(timeLogs != null){
					timeLineListView.setAdapter(new TimeLineAdapter(this));
				}
				
				//时间
				expireTime = redBagInfo.getData().getData().getExpire();
				countdownHandler.removeCallbacks(null);
				// A countdown thread starts only while currentTime is still at its initial zero,
				// so once it has advanced a refresh starts no further thread.
				if (currentTime == 0) {
					CountdownThread countdownThread = new CountdownThread(this);
					countdownThread.start();
				}
				//头部
				redBagData = redBagInfo.getData().getData();
				projectNameView.setText(redBagData.getProject_name());
				phoneNumberView.setText(redBagData.getMobile());
				managerNameView.setText(redBagData.getManager_name());
				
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
				redBagData.getType();
				userNameView.setText(name);
				takeManagerNameView.setText(redBagData.getTake_manager_name());
				ImageLoader.getInstance().displayImage(redBagData.getHead_pic(),userIconView, ImageOptions.headOptions);
				// The amount gets a yuan-sign prefix and is shown as the server sent it, with no
				// formatting.
				userMoneyView.setText("¥" + redBagData.getUser_money());
				createdAtView.setText(redBagData.getCreated_at());
				nowStatusView.setText(redBagData.getNow_status());
				progressBar.hideNow();
				
				// show_expire picks the status area: 1 hides both, 2 shows only the countdown, and
				// 3 and 4 show the fixed completed or invalid label. INVISIBLE keeps the
				// countdown's space in the layout; any other value leaves both views as they were.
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
		 * Expiry taken from the response; isNotExpired compares it with currentTime.
		 */
		long expireTime;

		/**
		 * Its zero value is what lets handleRedBagInfo start the countdown thread.
		 */
		long currentTime = 0;

		Handler countdownHandler = new CountdownHandler(this);
		
		
		@Override
		public void updateHttpFail(String message) {
			super.updateHttpFail(message);
			// Ends the pull-to-refresh animation and hides the progress bar, so a failed load
			// leaves neither of them running.
			ptrFrameLayout.refreshComplete();
			progressBar.hideNow();
		}

		@Override
		public void updateSuccess(String id, RespondInterface respond) {
			// Responses whose tag is not the latest requestTag are dropped.
			if (id.equals(requestTag)) {
				ptrFrameLayout.refreshComplete();
				handleRedBagInfo(respond);
			}

		}
	}
