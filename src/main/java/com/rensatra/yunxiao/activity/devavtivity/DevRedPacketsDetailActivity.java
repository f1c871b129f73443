/*
 * Shows one red-packet record fetched by its money id. onCreate binds the views, sets the title
 * and the pull-to-refresh header, then calls requestDetail, which keeps the request's tag in
 * requestId. The three update callbacks act only on that tag: they hide the loading dots and close
 * the refresh header, and on success showData fills the fields, attaches the timeline adapter and
 * sets up a countdown in seconds. The countdown state is shared: RedPacketDetailCountdownThread
 * posts message 2 each second to countdownHandler, which shows expireTime minus currentTime and
 * advances currentTime, while isCountdownActive bounds the thread's loop.
 */
package com.rensatra.yunxiao.activity.devavtivity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.rensatra.yunxiao.bean.MangerListData;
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
 * The package-private fields (the day to second views, redBagData, contentView3, currentTime,
 * expireTime, countdownHandler) are read or written directly by the helper classes in this
 * package.
 */
public class DevRedPacketsDetailActivity extends BaseActivity
{
    private TextView titleView;
    private ImageView backButton;
    private String requestId;
    private String projectName;
    /**
     * Record passed in by the launching screen; this class only takes the money id from it, as the
     * request key.
     */
    private MangerListData mangerListData;
    private TextView phoneNumberView;
    private TextView projectNameView;
    private TextView redPacketTypeView;
    TextView dayView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    private TextView managerNameView;
    private TextView userNameView;
    private TextView userMoneyView;
    private ImageView userIconView;
    private TextView takeManagerNameView;
    private TextView createdAtView;
    private TextView nowStatusView;
    private LinearLayout timeLayout;
    private DilatingDotsProgressBar progressBar;
    private ListView timeLineListView;
    /**
     * Sent as the money_id parameter on every request, including reloads started by
     * pull-to-refresh.
     */
    private long moneyId;
    private PtrFrameLayout ptrFrameLayout;
    /**
     * One color for the spinner of the pull-to-refresh header.
     */
    private int[] colorScheme =
    {
        Color.parseColor("#00BCEA")
    };
    private RedBagInfo redBagInfo;
    /**
     * Replaced by the log list of each successful response and handed to the timeline adapter. No
     * adapter is attached until showData runs.
     */
    private ArrayList<TimeLog> timeLogs = new ArrayList<TimeLog>();
    RedBagData redBagData;
    /**
     * Overwritten by RedPacketDetailTimeLineAdapter with the text view of whichever row it bound
     * last.
     */
    TextView contentView3;
    private TextView statusView;
    /**
     * Ticks rendered so far. It stays 0 until the first tick, and showData starts the ticking
     * thread only while it is still 0.
     */
    long currentTime = 0;
    /**
     * Value of currentTime at which the countdown reaches zero, so the remaining seconds are
     * expireTime minus currentTime.
     */
    long expireTime;
    /**
     * Built in a field initializer with the no-argument constructor, so it is bound to the looper
     * of the main thread and may change views. The background thread only posts messages to it.
     */
    Handler countdownHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                // Message 2 is the once-a-second tick; other codes are ignored.
                case 2:
                    long temp = expireTime - currentTime;
                    // Splits the remaining seconds into days, hours, minutes and seconds. For temp
                    // = 90061: day = 1, 90061 % 86400 = 3661 gives hour = 1, 3661 % 3600 = 61
                    // gives minute = 1, and second = 1.
                    long day = temp / 24 / 60 / 60;
                    long hour = temp % (24 * 60 * 60) / (60 * 60);
                    long minute = (temp % (24 * 60 * 60)) % (60 * 60) / 60;
                    long second = ((temp % (24 * 60 * 60)) % (60 * 60)) % 60;
                    // Advanced after the split, so this tick shows the value computed before the
                    // step. The thread's loop test sees the new value on its next pass.
                    currentTime++;
                    dayView.setText("" + day);
                    hourView.setText("" + hour);
                    minuteView.setText("" + minute);
                    secondView.setText("" + second);
                    break;
            }
        }
    };

    /**
     * Loop condition of the ticking thread. It is still true when currentTime equals expireTime,
     * so one final tick showing all zeros is posted.
     */
    final boolean isCountdownActive()
    {
        return currentTime <= expireTime;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must come before setContentView, because window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_redpackets_detail);
        // initViews runs first because initTitle and initPtr use the views it finds. requestDetail
        // runs last, so its callbacks find every view already bound.
        initViews();
        initTitle();
        initPtr();
        requestDetail();
    }
    
    private void initViews()
    {
        // The launching intent must carry a mangerListData extra, because moneyId is read from it
        // at once, before any view lookup.
        projectName = this.getIntent().getStringExtra("projectName");
        mangerListData = (MangerListData)this.getIntent().getSerializableExtra("mangerListData");
        moneyId = mangerListData.getMoney_id();
        titleView = (TextView)findViewById(R.id.titleText);
        backButton = (ImageView)findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        phoneNumberView = (TextView)findViewById(R.id.phone_number);
        projectNameView = (TextView)findViewById(R.id.project_name);
        redPacketTypeView = (TextView)findViewById(R.id.red_packets_type);
        dayView = (TextView)findViewById(R.id.day);
        hourView = (TextView)findViewById(R.id.hour);
        minuteView = (TextView)findViewById(R.id.minute);
        secondView = (TextView)findViewById(R.id.second);
        managerNameView = (TextView)findViewById(R.id.manager_name);
        userNameView = (TextView)findViewById(R.id.userName);
        userMoneyView = (TextView)findViewById(R.id.user_money);
        userIconView = (ImageView)findViewById(R.id.userIcon);
        takeManagerNameView = (TextView)findViewById(R.id.take_manager_name);
        createdAtView = (TextView)findViewById(R.id.created_at);
        nowStatusView = (TextView)findViewById(R.id.now_status);
        timeLayout = (LinearLayout)findViewById(R.id.time);
        progressBar = (DilatingDotsProgressBar)findViewById(R.id.myProgress);
        timeLineListView = (ListView)findViewById(R.id.timeLineListView);
        ptrFrameLayout = (PtrFrameLayout)findViewById(R.id.ptrFrameLayout);
        statusView = (TextView)findViewById(R.id.tv_status);
        // The loading dots stay visible until one of the three update callbacks hides them.
        progressBar.showNow();
        backButton.setOnClickListener(new RedPacketDetailBackListener(this));
    }
    private void initPtr()
    {
        // The header serves both as the header view and as a UI handler, so it follows the pull
        // distance and the refresh state.
        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = colorScheme;
        header.setPadding(0, 30, 0, 10);
        //设置颜色
        header.setColorSchemeColors(colors);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        // Pulling down calls requestDetail again. The callbacks below call refreshComplete, which
        // closes the header.
        ptrFrameLayout.setPtrHandler(new RedPacketDetailRefreshHandler(this));
        
    }
    private void initTitle()
    {
        titleView.setText("人员详情");
    }
    /**
     * Package-private so the refresh handler can call it. Each call replaces requestId, so the
     * callbacks act only on the latest request.
     */
    final void requestDetail()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("auth_client", "app");
        // The money id goes out as a decimal string; moneyId 42 is sent as "42".
        map.put("money_id", moneyId+"");
        GetMapJsonReq getMapReq = new GetMapJsonReq();
        // Responses are parsed into RedBagInfo, and updateSuccess casts the result back to that
        // type.
        getMapReq.setCls(RedBagInfo.class);
        getMapReq.setParams(map);
        getMapReq.setUrl("http://api.example/cloud_sales/redbag-data");
        requestId = launchRequest(getMapReq, this);
    }
    
    /**
     * Leaves every view unchanged when the response, its data, the record or the log list is null.
     */
    protected void showData()
    {
        if (redBagInfo != null)
        {
            if (redBagInfo.getData() != null)
            {
                
                // The record is read from getData() of the response data, and the log list feeds
                // the timeline.
                redBagData = ((RedBagInfo)redBagInfo).getData().getData();
                timeLogs = ((RedBagInfo)redBagInfo).getData().getLog();
                if (redBagData != null && timeLogs != null)
                {
                    // Created only after redBagData is assigned, because the adapter reads the
                    // display name from it for every row.
                    RedPacketDetailTimeLineAdapter<TimeLog> adapter = new RedPacketDetailTimeLineAdapter<TimeLog>(this, this, timeLogs);
                    timeLineListView.setAdapter(adapter);
                    // Adding currentTime keeps the remaining time equal to getExpire() seconds,
                    // even on a refresh after some ticks. With currentTime 30 and getExpire() 600,
                    // expireTime becomes 630, and the next tick shows 630 - 30 = 600 seconds.
                    expireTime = redBagData.getExpire() + currentTime;
                    countdownHandler.removeCallbacks(null);
                    // The thread is started only while no tick has run yet. After that a refresh
                    // only moves expireTime, which a thread that is still looping reads on its
                    // next pass.
                    if (currentTime == 0)
                    {
                        new RedPacketDetailCountdownThread(this).start();
                    }
                    phoneNumberView.setText(redBagData.getMobile());
                    projectNameView.setText(redBagData.getProject_name());
                    redPacketTypeView.setText("(" + redBagData.getAttr_value() + "红包)");
                    // The display name falls back from consumer name to real name to nickname.
                    // Each step is taken when the previous name is null or empty.
                    String userName = redBagData.getConsumer_name();
                    if (userName == null || userName == "" || TextUtils.isEmpty(userName))
                    {
                        userName = redBagData.getReal_name();
                        if (userName == null || userName == "" || TextUtils.isEmpty(userName))
                        {
                            userName = redBagData.getNickname();
                        }
                    }
                    userNameView.setText(userName);
                    ImageDisplay.display(userIconView, redBagData.getHead_pic(), ImageOptions.headOptions);
                    // The amount is shown with a ¥ prefix, exactly as the record returns it.
                    userMoneyView.setText("¥" + redBagData.getUser_money());
                    managerNameView.setText(redBagData.getManager_name());
                    takeManagerNameView.setText(redBagData.getTake_manager_name());
                    nowStatusView.setText(redBagData.getNow_status());
                    createdAtView.setText(redBagData.getCreated_at());
                    
                    // show_expire decides what fills the timer slot. 1 hides both the timer and
                    // the status, 2 shows the running timer, and 3 and 4 hide the timer and show a
                    // fixed status label. Any other value leaves both views as they were.
                    switch (redBagData.getShow_expire())
                    {
                        case 1:
                            // INVISIBLE keeps the timer's space in the layout, whereas GONE frees
                            // the space of the status view.
                            timeLayout.setVisibility(View.INVISIBLE);
                            statusView.setVisibility(View.GONE);
                            break;
                        case 2:
                            statusView.setVisibility(View.GONE);
                            timeLayout.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            timeLayout.setVisibility(View.INVISIBLE);
                            statusView.setText("已完成");
                            statusView.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            timeLayout.setVisibility(View.INVISIBLE);
                            statusView.setText("已失效");
                            statusView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };
    
    @Override
    public void updateSuccess(String requestTag, RespondInterface result)
    {
        super.updateSuccess(requestTag, result);
        // Callbacks with any other tag go only to the base class.
        if (requestTag.equals(requestId))
        {
            // Stored before showData is called, because showData reads this field instead of
            // taking a parameter.
            redBagInfo = (RedBagInfo)result;
            progressBar.hideNow();
            // Closes the refresh header whether this load came from onCreate or from a pull.
            ptrFrameLayout.refreshComplete();
            showData();
        }
    }
    
    @Override
    public void updateHttpFail(String requestTag)
    {
        super.updateHttpFail(requestTag);
        // After a network failure the data shown before stays in place; only the loading
        // indicators are dismissed.
        if (requestTag.equals(requestId))
        {
            progressBar.hideNow();
            ptrFrameLayout.refreshComplete();
        }
    }
    
    @Override
    public void updateResponseError(String requestTag, String errMsg)
    {
        super.updateResponseError(requestTag, errMsg);
        // A server-reported error is handled like a network failure: the indicators close and
        // nothing is redrawn.
        if (requestTag.equals(requestId))
        {
            progressBar.hideNow();
            ptrFrameLayout.refreshComplete();
        }
    }
}
