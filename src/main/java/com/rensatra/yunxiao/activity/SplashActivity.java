/*
 * Decides where the splash screen goes next. Started with the "_message_sdkPackage" extra, it
 * auto-logs in and on success forwards its extras to SDKActivity. Without that extra it only
 * creates an UpdateDialog; in this class, after an auto-login success, it fetches the index
 * message instead, stores the returned user info and opens MainActivity. Any failure, or a reply
 * without data, schedules SplashJumpRunnable at once.
 */
package com.rensatra.yunxiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.support.common.util.StringUtils;
import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.sdk.SDKActivity;
import com.rensatra.yunxiao.auth.AutoLoginHelper;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.rensatra.yunxiao.view.MoveBallView;
import com.rensatra.yunxiao.view.UpdateDialog;

public class SplashActivity extends BaseActivity {
	private MoveBallView moveBallView;
	private UpdateDialog updateDialog;
	private String autoLoginTag;
	private String messageRequestTag;
	boolean fromSdk = false;

	private void navigateDelayed(int delay) {
		// The handler is created on the calling thread, so the runnable runs there after the given
		// number of milliseconds.
		new Handler().postDelayed(new SplashJumpRunnable(this), delay);
	}

	private void startSdkActivity() {
		Intent target = new Intent(this, SDKActivity.class);
		target.putExtras(getIntent().getExtras());
		startActivity(target);
		finish();
	}

	public void tryAutoLogin() {
		autoLoginTag = new AutoLoginHelper().autoLogin(this);
		// An empty tag means no login request was launched, so the jump runs after 2000 ms.
		if (StringUtils.isEmpty(autoLoginTag)) {
			navigateDelayed(2000);
		}
	}

	public void requestIndexMessage(){
		PostMapJsonReq req = new PostMapJsonReq();
		req.setUrl("http://api.example/cloud_sales/index-message");
		req.setCls(UserInfo.class);
		messageRequestTag = launchRequest(req, this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		String message = getIntent().getStringExtra("_message_sdkPackage");
		if (message != null) {
			fromSdk = true;
			tryAutoLogin();
		} else {
			updateDialog = new UpdateDialog(this, true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (updateDialog != null) {
			updateDialog.setDestroyed(true);
		}
	}

	@Override
	public void updateHttpFail(String tag) {
		navigateDelayed(0);
	}

	@Override
	public void updateResponseError(String tag, String code) {
		navigateDelayed(0);
	}

	@Override
	public void updateSuccess(String tag, RespondInterface object) {
		super.updateSuccess(tag, object);
		
		if (tag.equals(autoLoginTag)) {
			if (fromSdk) {
				startSdkActivity();
			} else {
				requestIndexMessage();
			}
		} else if (tag.equals(messageRequestTag)){
			// Read from preferences before the reply is checked, so it is updated even when the
			// reply has no data.
			YunXiaoApp.launchCount = PrefsHelper.getInt("Type");
			UserInfo info = (UserInfo) object;
			if (info != null && info.getData() != null) {
				YunXiaoApp.userInfo = info;
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
			}else{
				navigateDelayed(0);
			}
		}
	}
}
