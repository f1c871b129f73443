/*
 * Shows a user-information record for the entry passed in the intent. It is loaded from a URL that
 * carries the entry's id, with money_id as a parameter. onCreate binds the views and the
 * pull-to-refresh header, requestDetail stores the request tag, and each callback matching that
 * tag hides the loading indicators; a success also runs showData. The countdown state
 * (currentTime, expireTime) is shared with RedPacketDetailAnotherCountdownThread, which posts the
 * ticks, and with RedPacketDetailAnotherCountdownHandler, which renders them. The timeline adapter
 * reads redBagData and writes contentView4.
 */
package com.rensatra.yunxiao.activity.devavtivity;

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
 * Several fields are package-private because the countdown handler and thread, the adapter and the
 * refresh handler in this package use them directly.
 */
public class DevRedPacketsDetailAnotherActivity extends BaseActivity
{
    private TextView titleView;
    private ImageView backButton;
    private String requestId;
    private String projectName;
    /**
     * Must arrive as a serializable intent extra. It supplies both the money id and the id placed
     * in the request URL.
     */
    private MangerListData mangerListData;
    private TextView phoneNumberView;
    private TextView projectNameView;
    TextView dayView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    private TextView managerView;
    private TextView managerNameView;
    private TextView userNameView;
    private ImageView userIconView;
    private TextView takeManagerNameView;
    private TextView nowStatusView;
    private TextView managerUtilView;
    private LinearLayout timeLayout;
    private DilatingDotsProgressBar progressBar;
    private ListView timeLineListView;
    /**
     * Sent as money_id on the first load and on every pull-to-refresh reload.
     */
    private long moneyId;
    private PtrFrameLayout ptrFrameLayout;
    private int[] colorScheme =
    {
        Color.parseColor("#00BCEA")
    };
    private RedBagInfo redBagInfo;
    private ArrayList<TimeLog> timeLogs = new ArrayList<TimeLog>();
    RedBagData redBagData;
    /**
     * Holds the content view of the timeline row that the adapter bound most recently.
     */
    TextView contentView4;
    private TextView statusView;
    /**
     * Count of ticks rendered so far. While it is 0, showData may start the countdown thread.
     */
    long currentTime = 0;
    /**
     * currentTime value at which zero remains; showData resets it from the record's expire value
     * on each load.
     */
    long expireTime;
    /**
     * Constructed while the activity is created on the main thread, so its ticks are handled on
     * the thread that may change views.
     */
    Handler countdownHandler = new RedPacketDetailAnotherCountdownHandler(this);

    /**
     * True up to and including the tick where zero time remains. With expireTime 5, the thread
     * posts ticks for currentTime 0 to 5.
     */
    final boolean isCountdownActive()
    {
        return currentTime <= expireTime;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_redpackets_details);
        // The views are looked up before the title, the refresh header and the request use them.
        initViews();
        initTitle();
        initPtr();
        requestDetail();
    }
    
    private void initViews()
    {
        // The launching intent must carry a mangerListData extra, because its money id is read at
        // once.
        projectName = this.getIntent().getStringExtra("projectName");
        mangerListData = (MangerListData)this.getIntent().getSerializableExtra("mangerListData");
        moneyId = mangerListData.getMoney_id();
        titleView = (TextView)findViewById(R.id.titleText);
        backButton = (ImageView)findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        phoneNumberView = (TextView)findViewById(R.id.phone_number);
        projectNameView = (TextView)findViewById(R.id.project_name);
        timeLayout = (LinearLayout)findViewById(R.id.time);
        dayView = (TextView)findViewById(R.id.day);
        hourView = (TextView)findViewById(R.id.hour);
        minuteView = (TextView)findViewById(R.id.minute);
        secondView = (TextView)findViewById(R.id.second);
        managerView = (TextView)findViewById(R.id.manager);
        managerNameView = (TextView)findViewById(R.id.manager_name);
        userNameView = (TextView)findViewById(R.id.userName);
        userIconView = (ImageView)findViewById(R.id.userIcon);
        takeManagerNameView = (TextView)findViewById(R.id.take_manager_name);
        nowStatusView = (TextView)findViewById(R.id.now_status);
        managerUtilView = (TextView)findViewById(R.id.manager_util);
        progressBar = (DilatingDotsProgressBar)findViewById(R.id.myProgress);
        timeLineListView = (ListView)findViewById(R.id.timeLineListView);
        ptrFrameLayout = (PtrFrameLayout)findViewById(R.id.ptrFrameLayout);
        statusView = (TextView)findViewById(R.id.tv_status);
        // Shown until a callback that matches requestId hides it.
        progressBar.showNow();
        // The manager label and name are made visible here, whatever the layout declares.
        managerView.setVisibility(View.VISIBLE);
        managerNameView.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new RedPacketDetailAnotherBackListener(this));
    }
    private void initPtr()
    {
        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = colorScheme;
        header.setPadding(0, 30, 0, 10);
        //设置颜色
        header.setColorSchemeColors(colors);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        // A pull calls requestDetail again, and the callbacks close the header with
        // refreshComplete.
        ptrFrameLayout.setPtrHandler(new RedPacketDetailAnotherRefreshHandler(this));
        
    }
    private void initTitle()
    {
        titleView.setText("人员详情");
    }
    /**
     * Package-private so the refresh handler can reload. requestId is overwritten, so only
     * callbacks for the newest request are acted on.
     */
    final void requestDetail()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("auth_client", "app");
        map.put("money_id", moneyId+"");
        // The entry id goes in the URL query, and money_id goes in the parameter map; id 7 appends
        // "?id=7" to the URL.
        String url="http://api.example/cloud_sales/user-info?id="+mangerListData.getId();
        GetMapJsonReq getMapReq = new GetMapJsonReq();
        // The response is parsed as RedBagInfo, which updateSuccess casts back.
        getMapReq.setCls(RedBagInfo.class);
        getMapReq.setParams(map);
        getMapReq.setUrl(url);
        requestId = launchRequest(getMapReq, this);
    }
    
    /**
     * Nothing is redrawn when the response, its data, the record or the log list is null.
     */
    protected void showData()
    {
        if (redBagInfo != null)
        {
            if (redBagInfo.getData() != null)
            {
                
                // Here the record is read from getInfo() of the response data.
                redBagData = ((RedBagInfo)redBagInfo).getData().getInfo();
                timeLogs = ((RedBagInfo)redBagInfo).getData().getLog();
                if (redBagData != null && timeLogs != null)
                {
                    // Built after redBagData is set, because every row's text takes its name from
                    // that field.
                    RedPacketDetailAnotherTimeLineAdapter<TimeLog> adapter = new RedPacketDetailAnotherTimeLineAdapter<TimeLog>(this, this, timeLogs);
                    timeLineListView.setAdapter(adapter);
                    // Adding currentTime leaves getExpire() seconds to go. At the first load, with
                    // currentTime 0 and getExpire() 3600, the first tick shows 0 days, 1 hour, 0
                    // minutes, 0 seconds.
                    expireTime = redBagData.getExpire() + currentTime;
                    countdownHandler.removeCallbacks(null);
                    // Only the first load starts the thread. Later loads just shift expireTime,
                    // which the loop reads again on each pass.
                    if (currentTime == 0)
                    {
                        new RedPacketDetailAnotherCountdownThread(this).start();
                    }
                    phoneNumberView.setText(redBagData.getMobile());
                    projectNameView.setText(redBagData.getProject_name());
                    // The name falls back from consumer name to real name to nickname when the
                    // previous one is null or empty.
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
                    // The manager area shows the record's type, its first and second manager
                    // names, and its note as the current status.
                    managerUtilView.setText(redBagData.getType());
                    managerNameView.setText(redBagData.getFirst_manager_name());
                    takeManagerNameView.setText(redBagData.getSecond_manager_name());
                    nowStatusView.setText(redBagData.getNote());
                    
                    // 1 hides the timer and the status, 2 shows only the timer, and 3 and 4 hide
                    // the timer and show a fixed status label. Other values change neither view.
                    switch (redBagData.getShow_expire())
                    {
                        case 1:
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
        // Only a response for the latest requestDetail call updates this screen.
        if (requestTag.equals(requestId))
        {
            // Stored first, because showData reads the field.
            redBagInfo = (RedBagInfo)result;
            progressBar.hideNow();
            ptrFrameLayout.refreshComplete();
            showData();
        }
    }
    
    @Override
    public void updateHttpFail(String requestTag)
    {
        // On a network failure the old data stays; only the progress dots and the refresh header
        // close.
        super.updateHttpFail(requestTag);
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
        // A server error ends the loading state in the same way, without redrawing.
        if (requestTag.equals(requestId))
        {
            progressBar.hideNow();
            ptrFrameLayout.refreshComplete();
        }
    }
}
