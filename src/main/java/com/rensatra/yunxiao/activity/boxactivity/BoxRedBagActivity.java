/*
 * Loads the red-bag records of one project and shows them in a pull-to-refresh expandable list.
 * onCreate finds the views, installs the refresh header, sends the POST request and then attaches
 * the listeners. The reply comes back through updateSuccess or updateHttpFail and is matched
 * against requestTag, and a successful reply replaces redBagList and installs a fresh adapter. The
 * refresh handler, the listeners and the adapter are each constructed with the activity itself,
 * which gives them access to package-visible members such as redBagList and requestRedBagList.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.SendRedBagExpandListInfo;
import com.rensatra.yunxiao.bean.SendRedBagListData;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BoxRedBagActivity extends BaseActivity {

    private TextView titleView;
    private DilatingDotsProgressBar progressBar;

    private String projectId;

    private PtrFrameLayout refreshLayout;
    private int[] progressColors = { Color.parseColor("#00BCEA") };

    private ExpandableListView expandListView;
    /**
     * Null until the first successful reply; each later valid reply replaces it.
     */
    ArrayList<SendRedBagListData> redBagList;

    private ImageView backButton;

    /**
     * Holds only the tag of the latest request, so a reply to an earlier request is ignored once a
     * refresh has replaced the tag.
     */
    private String requestTag;

    TextView itemTitleText;
    TextView itemInfoText;
    TextView itemStatusText;
    TextView itemExtraText;
    ImageView itemIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, hence the call ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_box_redbag);

        initViews();
        initRefresh();
        requestRedBagList();
        initListeners();
    }

    private void initViews() {
        progressBar = (DilatingDotsProgressBar) findViewById(R.id.myProgress);
        // The dots are hidden only after a valid list arrives; on failure or null data they keep
        // showing.
        progressBar.showNow();
        titleView = (TextView) findViewById(R.id.titleText);
        backButton = (ImageView) findViewById(R.id.back);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        expandListView = (ExpandableListView) findViewById(R.id.expandListView);
        
        titleView.setText("新房红包派送页");
        backButton.setVisibility(View.VISIBLE);

        // With no stored value projectId stays null and is put into the request map as a null
        // value.
        projectId = PrefsHelper.getStringOr("redbagLink_project_id", null);
    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, 30, 0, 10);
        header.setColorSchemeColors(progressColors);

        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPinContent(true);
        refreshLayout.setPtrHandler(new RedBagRefreshHandler(this));
    }

    private void initListeners() {
        expandListView.setOnGroupClickListener(new RedBagGroupExpandClickListener(this));
        expandListView.setOnChildClickListener(new BoxRedBagChildClickListener(this));
        backButton.setOnClickListener(new BoxRedBagBackListener(this));
    }

    final void requestRedBagList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("auth_client", "app");
        map.put("project_id", projectId);

        PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
        postMapJsonReq.setCls(SendRedBagExpandListInfo.class);
        postMapJsonReq.setParams(map);
        postMapJsonReq.setUrl("http://m.housing.example/house-bonus/manager/search");

        requestTag = launchRequest(postMapJsonReq, this);
    }

    private void showRedBagList(SendRedBagExpandListInfo redBagList) {
        // A null reply or null data returns early, leaving the previous list, adapter and progress
        // dots as they were.
        if (redBagList == null || redBagList.getData() == null) {
            return;
        }

        this.redBagList = redBagList.getData();

        BoxRedBagExpandAdapter expandAdapter = new BoxRedBagExpandAdapter(this);
        expandListView.setAdapter(expandAdapter);
        progressBar.hideNow();
    }

    @Override
    public void updateHttpFail(String failId) {
        // The base failure handling runs for every failure, but the refresh indicator is stopped
        // only when the failure belongs to this screen's request.
        super.updateHttpFail(failId);
        if (failId.equals(requestTag)) {
            refreshLayout.refreshComplete();
        }
    }

    @Override
    public void updateSuccess(String successId, RespondInterface successInterface) {
        // The cast holds because the request was built with
        // setCls(SendRedBagExpandListInfo.class).
        if (successId.equals(requestTag)) {
            refreshLayout.refreshComplete();
            showRedBagList((SendRedBagExpandListInfo) successInterface);
        }
    }

}
