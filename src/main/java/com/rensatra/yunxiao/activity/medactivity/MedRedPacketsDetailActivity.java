/*
 * Shows one red-packet record, with its project, phone, managers, amount, status, timeline log and
 * a countdown. onCreate binds the views, sets the title and the pull-to-refresh header, then posts
 * the money_id from the intent. updateSuccess passes a matching response to showRedBagInfo. That
 * method fills the views, sets expireTime from elapsedTime plus the returned expire value, and
 * starts a timer thread only while elapsedTime is 0. elapsedTime, expireTime, timeHandler,
 * timeLogs and the day/hour/minute/second texts are package-visible, so the timer, handler and
 * adapter classes built with this activity can share them.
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

import com.support.common.image.ImageOptions;
import com.support.common.util.ImageDisplay;
import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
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

/**
 * 中介经纪红包详情页面
 *
 */
public class MedRedPacketsDetailActivity extends BaseActivity {
	private TextView statusText;
	private ImageView backButton;
	private TextView titleText;
	private String status;
	private ImageView userIconView;
	private TextView userNameText;
	TextView dayText;
	TextView hourText;
	TextView minuteText;
	TextView secondText;
	private TextView managerText;
	private TextView managerNameText;
	private TextView takeManagerNameText;
	private TextView userMoneyText;
	private TextView createdAtText;
	private TextView nowStatusText;
	private TextView phoneText;
	private TextView redPacketTypeText;
	private TextView projectNameText;
	
	/**
	 * Read from the "moneyId" intent extra, defaulting to 0, and sent as money_id on every detail
	 * request.
	 */
	private long moneyId;
	private String requestKey;
	/**
	 * 网络返回的结束时间
	 */
	long expireTime;
	private PtrFrameLayout ptrLayout;
	private DilatingDotsProgressBar progressBar;
	private LinearLayout timeLayout;
	private ListView timeLineList;
	/**
	 * A single colour, passed to the MaterialHeader as its refresh spinner scheme.
	 */
	private int[] colors = new int[] {
			Color.parseColor("#00BCEA")
    };
	TextView expireText;
	/**
	 * True while elapsedTime has not passed expireTime. The equal case still counts as time left.
	 */
	final boolean hasTimeLeft() {
		return elapsedTime <= expireTime;
	}
	RedBagData redBagData;
	/**
	 * Starts as an empty list. Each response that includes a log replaces it; one without a log
	 * sets it to null.
	 */
	ArrayList<TimeLog> timeLogs = new ArrayList<TimeLog>();
	
	/**
     * 绑定各种view的方法
     */
	private void bindViews() {
		// Read here rather than in onCreate, because bindViews runs before requestDetail, which
		// sends moneyId.
		this.moneyId  = this.getIntent().getLongExtra("moneyId", 0);
		this.status = this.getIntent().getStringExtra("status");
		this.titleText = (TextView) findViewById(R.id.titleText);
		this.backButton = (ImageView) findViewById(R.id.back);
		this.backButton.setVisibility(View.VISIBLE);
		this.projectNameText = (TextView) findViewById(R.id.project_name);
		this.phoneText = (TextView) findViewById(R.id.phone_number);
		this.timeLayout = (LinearLayout) findViewById(R.id.time);
		
		this.dayText = (TextView) findViewById(R.id.day);
		this.hourText = (TextView) findViewById(R.id.hour);
		this.minuteText = (TextView) findViewById(R.id.minute);
		this.secondText = (TextView) findViewById(R.id.second);
		this.managerText = (TextView) findViewById(R.id.manager);
		this.managerNameText = (TextView) findViewById(R.id.manager_name);
		this.userNameText = (TextView) findViewById(R.id.userName);
		this.takeManagerNameText = (TextView) findViewById(R.id.take_manager_name);
		this.userMoneyText = (TextView) findViewById(R.id.user_money);
		this.userIconView = (ImageView) findViewById(R.id.userIcon);
		this.createdAtText = (TextView) findViewById(R.id.created_at);
		this.nowStatusText = (TextView) findViewById(R.id.now_status);
		this.progressBar = (DilatingDotsProgressBar) findViewById(R.id.myProgress);
		this.timeLineList = (ListView) findViewById(R.id.timeLineListView);
		this.ptrLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
		this.statusText = (TextView) findViewById(R.id.tv_status);
		this.redPacketTypeText = (TextView) findViewById(R.id.red_packets_type);
		
		// The loader is shown at once and hidden by showRedBagInfo or by updateHttpFail for the
		// matching key.
		progressBar.showNow();
		
		this.managerText.setVisibility(View.VISIBLE);
		this.managerNameText.setVisibility(View.VISIBLE);
		
    	backButton.setOnClickListener(new RedPacketsCloseListener(this));
    }
    
    /**
     * 设置刷新圆圈
     */
    private void initHeader() {
    	// The MaterialHeader is set as the header view and also registered as a UI handler, so it
    	// follows the pull progress.
    	MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setPadding(0, 30, 0, 10);
        materialHeader.setColorSchemeColors(colors);
        this.ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        // A pull-to-refresh calls back through a handler built with this activity. The refresh
        // ends via ptrLayout.refreshComplete in either response path.
        ptrLayout.setPtrHandler(new RedPacketsRefreshHandler(this));
    }
    
    /**
     * 设置标题
     */
    private void setTitle() {
    	titleText.setText("人员详情");
    }
    
    final void requestDetail() {
    	// The request key is stored, so updateSuccess and updateHttpFail ignore callbacks from
    	// other requests.
    	PostMapJsonReq getMapReq = new PostMapJsonReq();
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_client", "app");
        params.put("money_id", moneyId + "");
        getMapReq.setParams(params);
        getMapReq.setCls(RedBagInfo.class);
        getMapReq.setUrl("https://api.example/cloud_sales/agency/redbag-data");
        requestKey = launchRequest(getMapReq, this);
    }

    /**
     * 动态将红包返回值绑定到界面
     * @param redBagInfo
     */
	protected void showRedBagInfo(RedBagInfo redBagInfo) {
		// The loader and refresh state end before the null check, so a response with missing data
		// still stops both spinners.
		progressBar.hideNow();
    	ptrLayout.refreshComplete();
		if (redBagInfo == null || redBagInfo.getData() == null || redBagInfo.getData().getData() == null) 
			return;
		
		timeLogs = redBagInfo.getData().getLog();
		if (timeLogs != null) {
			// A new adapter is built with this activity for each response that has a log. If the
			// log is null, the previous adapter stays attached.
			timeLineList.setAdapter(new RedPacketsTimelineAdapter(this));
		}
		
		// 将time赋值，开启线程
		expireTime = elapsedTime + redBagInfo.getData().getData().getExpire();
		timeHandler.removeCallbacks(null);
		// Example: with elapsedTime 0 and expire 3600, expireTime becomes 3600. The timer thread
		// is started only while elapsedTime is still 0, so a later refresh does not start a second
		// one.
		if (elapsedTime == 0)
			new RedPacketsTimerThread(this).start();
		
		this.redBagData = redBagInfo.getData().getData();
		this.projectNameText.setText(this.redBagData.getProject_name());
		this.phoneText.setText(this.redBagData.getMobile());
		this.managerNameText.setText(this.redBagData.getManager_name());
		
		// The displayed name falls back from consumer_name to real_name to nickname. The first one
		// that TextUtils.isEmpty does not reject is used.
		String userName = redBagData.getConsumer_name();
		if (userName != null && userName != "" && ! TextUtils.isEmpty(userName)) {
			// empty
		} else {
			userName = redBagData.getReal_name();
			if (userName != null && userName != "" && ! TextUtils.isEmpty(userName)) {
				// empty
			} else {
				userName = redBagData.getNickname();
			}
		}
		userNameText.setText(userName);
		this.takeManagerNameText.setText(this.redBagData.getTake_manager_name());
		ImageDisplay.display(this.userIconView, this.redBagData.getHead_pic(), ImageOptions.headOptions);
		// The amount is shown with a leading ¥ sign and the server's user_money value as-is.
		this.userMoneyText.setText("\u00A5" + this.redBagData.getUser_money());
		this.createdAtText.setText(this.redBagData.getCreated_at());
		this.nowStatusText.setText(redBagData.getNow_status());
		this.redPacketTypeText.setText("(" + redBagData.getAttr_value() + "红包)");
		
		progressBar.hideNow();
		
		// show_expire decides which of the countdown and the status label are visible. A value
		// outside 1 to 4 leaves both as they were.
		switch (redBagData.getShow_expire()) {
		case 1:
			// 隐藏时间和状态
			timeLayout.setVisibility(View.INVISIBLE);
			statusText.setVisibility(View.GONE);
			break;
		case 2:
			// 显示时间
			statusText.setVisibility(View.GONE);
			timeLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			// 显示已完成
			timeLayout.setVisibility(View.INVISIBLE);
			statusText.setText("已完成");
			statusText.setVisibility(View.VISIBLE);
			break;
		case 4:
			// 显示已失效
			timeLayout.setVisibility(View.INVISIBLE);
			statusText.setText("已失效");
			statusText.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		
	}

	/**
	 * Starts at 0, which is the signal showRedBagInfo uses to start the timer thread.
	 */
	long elapsedTime = 0L;
	
	/**
	 * Created with this activity when the field is built, so the timer can post updates to the
	 * main thread.
	 */
	Handler timeHandler = new RedPacketsTimerHandler(this);

	/**
     * 加载XML文档 
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before the content view is set, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_bro_redpackets_detail);
		this.bindViews();
        this.setTitle();
        this.initHeader();
        // Sent once the views and the refresh header are bound, because the response handler uses
        // them.
        this.requestDetail();
	}
	
	/**
     * 网络请求失败后调用
     */
	@Override
	public void updateHttpFail(String requestKey) {
		super.updateHttpFail(requestKey);
		// Only the detail request's failure clears the loader and the refresh state.
		if (requestKey.equals(this.requestKey)) {
			this.progressBar.hideNow();
			ptrLayout.refreshComplete();
		}
	}
	
	/**
     * 网络请求成功后调用
     */
	@Override
	public void updateSuccess(String requestKey, RespondInterface responseInterface) {
		super.updateSuccess(requestKey, responseInterface);
		// The response is cast to RedBagInfo, which matches the class set on the request in
		// requestDetail.
		if (requestKey.equals(this.requestKey)) {
			RedBagInfo redBagInfo = (RedBagInfo) responseInterface;
			this.showRedBagInfo(redBagInfo);
		}
    }
}
