/*
 * Shows the broker's invitation code. On creation it posts the logged-in user's mobile number to
 * the develop-team endpoint. When the response with the matching tag arrives, it stores the
 * returned data and puts its code into the text view. Until that data exists, the share button
 * re-sends the request; after that, it starts a HeadPicLoader on a new thread. The invitation text
 * opens BroShowInvitationActivity. initView must run before requestData, because it sets up the
 * progress bar and the mobile number that the request uses.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.support.framework.helper.TitleBar;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.bean.BroExtandTeamData;
import com.rensatra.yunxiao.bean.BroExtandTeamInfo;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 经纪人-发展渠道界面
 */
public class BroExtandTeamActivity extends BaseActivity implements View.OnClickListener{
    private TitleBar titleBar;
    private Button shareButton;
    private TextView codeText;
    private DilatingDotsProgressBar progressBar;
    private TextView showInvitationText;

    /**
     * Tag returned by launchRequest; updateSuccess handles only the response whose tag equals it.
     */
    private String requestTag;
    private String mobile;

    /**
     * Null until the first successful response; onShareClick treats null as "not loaded yet".
     */
    BroExtandTeamData data;
    Bitmap qrCode;

    private void initView() {
        titleBar = new TitleBar(this);
        titleBar.setTitleText("发展渠道");
        shareButton = (Button) findViewById(R.id.button_shared);
        codeText = (TextView) findViewById(R.id.tv_code);
        showInvitationText = (TextView) findViewById(R.id.tv_show_invitation);
        progressBar = (DilatingDotsProgressBar) findViewById(R.id.mProgress);
        shareButton.setOnClickListener(this);
        codeText.setOnClickListener(this);
        showInvitationText.setOnClickListener(this);
        // Reads the logged-in user without a null check, so the user info and its data must
        // already be set when this activity opens.
        mobile = YunXiaoApp.userInfo.getData().getMobile();
    }

    private void showCode() {
        codeText.setText(data.getCode());
    }

    private void requestData() {
        progressBar.showNow();
        PostMapJsonReq req = new PostMapJsonReq();
        Map<String ,String> map = new HashMap<>();
        map.put("mobile", mobile);
        req.setParams(map);
        req.setUrl("https://m.salesapp.example/cloud_sales/crm/develop-team");
        req.setCls(BroExtandTeamInfo.class);
        // Each call replaces the stored tag, so only the latest request's response is acted on.
        requestTag = launchRequest(req,this);
    }

    private void onShareClick() {
        //没加载出数据前，点击分享，重新加载数据
        if(data == null){
            requestData();
        }
        else {
            new Thread(new HeadPicLoader(this)).start();
        }
    }

    private void openInvitation() {
        startActivity(new Intent(this,BroShowInvitationActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_shared:
                onShareClick();
                break;
            case R.id.tv_show_invitation:
                openInvitation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes ahead of the
        // layout being set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extand_team);
        initView();
        requestData();
    }

    @Override
    public void updateSuccess(String tag, RespondInterface data) {
        super.updateSuccess(tag, data);
        if(tag.equals(requestTag)){
            this.data = ((BroExtandTeamInfo)data).getData();
            progressBar.hideNow();
            showCode();
        }
    }

}
