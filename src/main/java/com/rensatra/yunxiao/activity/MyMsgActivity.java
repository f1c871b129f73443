/*
 * Paged message list with a pull-to-refresh header and a tap-to-load-more footer. The page field
 * is shared state: requestPage sends it, showMessages reads it to replace or append, and a failed
 * request steps it back. On each response the footer shows whether more pages remain by comparing
 * page with the server's last page.
 */
package com.rensatra.yunxiao.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.support.framework.base.TitleActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.Msg;
import com.rensatra.yunxiao.bean.MyMsgDataListItem;
import com.rensatra.yunxiao.bean.MyMsgInfo;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的消息列表界面
 */
public class MyMsgActivity extends TitleActivity {

    private PtrFrameLayout ptrFrame;
    private ListView listView;
    private DilatingDotsProgressBar progress;
    private View footerView;
    TextView loadingText;
    TextView loadMoreText;
    DilatingDotsProgressBar footerProgress;
    private MyMsgAdapter adapter;
    Msg msg;
    ArrayList<MyMsgDataListItem> msgList;
    private String requestTag;
    /**
     * Pages start at 1; page 1 replaces the list and higher pages append to it.
     */
    long page = 1;
    private int[] headerColors = new int[]{Color.parseColor("#00BCEA")};
    TextView titleText;
    TextView dateText;
    TextView contentText;
    TextView senderText;
    TextView timeText;
    TextView statusText;

    /**
     * Page 1, or a missing adapter or list, builds a new adapter and takes the page's list as
     * msgList; later pages append and notify. For example, with last_page 3, page 2 appends and
     * shows "点击加载下一页", and page 3 shows "已加载全部". A missing body leaves the footer as it was. A
     * body without messages shows "暂无消息".
     */
    private void showMessages(MyMsgInfo data) {
        progress.hideNow();
        if (data != null && data.getData() != null) {
            msg = data.getData().getMsg();
            if (msg != null && msg.getData() != null) {
                if (adapter == null || msgList == null || page == 1) {
                    adapter = new MyMsgAdapter(this);
                    msgList = msg.getData();
                    listView.setAdapter(adapter);
                } else {
                    this.msgList.addAll(msg.getData());
                    adapter.notifyDataSetChanged();
                }
                if (page >= msg.getLast_page()) {
                    loadMoreText.setText("已加载全部");
                } else {
                    loadMoreText.setText("点击加载下一页");
                }
            } else {
                loadMoreText.setText("暂无消息");
            }
        }
    }

    /**
     * The footer is added here, before any adapter is set, which older Android versions require
     * for addFooterView.
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        ptrFrame = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        progress = (DilatingDotsProgressBar) findViewById(R.id.mProgress);
        progress.showNow();
        footerView = View.inflate(this, R.layout.comm_layout_footloading, null);
        loadMoreText = (TextView) footerView.findViewById(R.id.loginButton);
        footerProgress = (DilatingDotsProgressBar) footerView.findViewById(R.id.loginProgress);
        loadingText = (TextView) footerView.findViewById(R.id.loadingText);
        loadMoreText.setBackgroundColor(Color.parseColor("#F4F4F4"));
        listView.addFooterView(footerView);
    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, 30, 0, 10);
        header.setColorSchemeColors(headerColors);
        header.setBackgroundColor(Color.parseColor("#F4F4F4"));
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPinContent(true);
        ptrFrame.setPtrHandler(new MyMsgRefreshHandler(this));
    }

    /**
     * Sends the current page as a string along with auth_client=app; the tag lets the callbacks
     * ignore other replies.
     */
    final void requestPage() {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("auth_client", "app");
        maps.put("page", page + "");
        PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
        postMapJsonReq.setCls(MyMsgInfo.class);
        postMapJsonReq.setParams(maps);
        postMapJsonReq.setUrl("http://api.example/cloud_sales/public/get-msg");
        requestTag = this.launchRequest(postMapJsonReq, this);
    }

    private void bindListeners() {
        loadMoreText.setOnClickListener(new MyMsgLoadMoreListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg);
        initViews();
        initRefresh();
        requestPage();
        bindListeners();
        this.setTitleText("个人消息");
    }

    /**
     * page is stepped back before the tag check, but never below 1. A failed load-more request
     * therefore leaves page where it was before the step, and a retry asks for the same page.
     */
    @Override
    public void updateHttpFail(String tag) {
        super.updateHttpFail(tag);
        if (page > 1)
            page--;
        if (tag.equals(requestTag)) {
            loadMoreText.setVisibility(View.VISIBLE);
            footerProgress.hideNow();
            loadingText.setVisibility(View.GONE);
            ptrFrame.refreshComplete();
            progress.hideNow();
        }
    }

    /**
     * Resets the footer and the refresh header first, then hands the body to showMessages, which
     * hides the main progress bar.
     */
    @Override
    public void updateSuccess(String tag, RespondInterface respondInterface) {
        if (tag.equals(requestTag)) {
            loadMoreText.setVisibility(View.VISIBLE);
            footerProgress.hideNow();
            loadingText.setVisibility(View.GONE);
            ptrFrame.refreshComplete();
            showMessages((MyMsgInfo) respondInterface);
        }
    }
}
