/*
 * Shows the shake-share screen: on opening it requests the project data and displays the project
 * name, and the share button passes that data to scheduleShare inherited from
 * BoxBaseShareActivity. If the button is pressed before the data has arrived, onShakeClicked
 * requests it again and sets the sharing flag, and updateSuccess completes the share once the
 * reply lands.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.support.framework.helper.TitleBar;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.bean.BoxEnpandShare;

public class BoxShakeActivity extends BoxBaseShareActivity implements View.OnClickListener {
    private BoxEnpandShare.Data shakeData;
    private TextView shakeText;
    private TitleBar shakeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_shake);
        shakeHelper = new TitleBar(this);
        shakeHelper.setTitleText("摇一摇");

        shakeText = (TextView) findViewById(R.id.tv_box_shake);
        View shakeRead = findViewById(R.id.btn_box_shake_share);
        shakeRead.setOnClickListener(this);
        requestShake();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        View shakepng = findViewById(R.id.img_box_shake);
        // Removing the image's background on destroy stops the view holding that drawable, after
        // which a collection is suggested.
        shakepng.setBackgroundResource(0);
        System.gc();
    }

    @Override
    public void updateSuccess(String activityTag, RespondInterface ri) {
        super.updateSuccess(activityTag, ri);
        // Every success reply is cast to BoxEnpandShare without checking its tag.
        BoxEnpandShare resp = (BoxEnpandShare) ri;
        shakeData = resp.getData();
        // A missing project name becomes "" so the label reads "@" instead of "@null".
        if (null == shakeData.getProject_name()) {
            shakeData.setProject_name("");
        }
        shakeText.setText("@" + shakeData.getProject_name());
        // The flag means a click came in before the data; it is cleared first so onShakeClicked,
        // now finding data, schedules the share instead of requesting again.
        if (isSharing()) {
            setSharing(false);
            onShakeClicked();
        }
    }

    @Override
    public void onClick(View click) {
        onShakeClicked();
    }


    private void requestShake() {
        showLoading();
        PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
        postMapJsonReq.setUrl("http://api.example/cloud_sales/magic/yao-yao-share");
        postMapJsonReq.setCls(BoxEnpandShare.class);
        launchRequest(postMapJsonReq, this);
    }

    private void onShakeClicked() {
        if (null == shakeData) {
            requestShake();
            setSharing(true);
        } else {
            scheduleShare(shakeData);
        }
    }
}
