/*
 * Runs an authorization screen that another app launches: the caller's package name and an auth
 * command arrive as intent extras. The app's logo and name are fetched first and shown only if the
 * returned appid matches the requested one. A button press then asks the server for an auth code,
 * and a valid code goes back to the caller by starting its entry activity with an AuthResp bundle.
 * The two request tags saved when each request is sent let the shared updateSuccess callback tell
 * the responses apart. Any network or response failure closes the screen.
 */
package com.rensatra.yunxiao.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.util.DateUtils;
import com.support.common.util.ImageDisplay;
import com.support.common.util.StringUtils;
import com.support.common.log.Logger;
import com.support.framework.base.TitleActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.SDKAppInfo;
import com.rensatra.yunxiao.bean.SDKAuth;
import com.rensatra.yunxiao.sdk.api.ApiConstants;
import com.rensatra.yunxiao.sdk.api.AuthReq;
import com.rensatra.yunxiao.sdk.api.AuthResp;
import com.rensatra.yunxiao.sdk.api.BaseReq2;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK usage interface
 */
public class SDKActivity extends TitleActivity implements View.OnClickListener {
	private View contentView5;
	private Button authButton;
	private ImageView logoView;
	private TextView nameView;
	private String authTag;
	private String appInfoTag;
	private String packageName;
	private BaseReq2 baseRequest;
	int sdkVersion = -1;

	private void showAppInfo(SDKAppInfo respond) {
		// The button gets its click listener only here, after the server confirms the appid, so no
		// auth request can be sent for an unconfirmed app; a mismatch closes the screen.
		if (baseRequest.appId.equals(respond.getAppid())) {
			contentView5.setVisibility(View.VISIBLE);
			ImageDisplay.display(logoView, respond.getLogo());
			nameView.setText(respond.getName());
			authButton.setOnClickListener(this);
		} else {
			showToast("appId有错");
			finish();
		}
	}

	private void handleAuth(SDKAuth respond) {
		// Success needs a non-null response, non-null data and a non-empty code; only then does
		// the reply carry errCode 0.
		if (respond != null && respond.getData() != null
				&& StringUtils.isNotEmpty(respond.getData().getCode())) {
			AuthResp resp = new AuthResp();
			resp.code = respond.getData().getCode();
			resp.errCode = 0;
			resp.errMsg = "受权成功";
			launchEntry(resp);
		} else {
			showToast("服务器异常...");
			finish();
		}
	}

	private void initViews() {
		logoView = (ImageView) findView(R.id.img_sdk_logo);
		nameView = (TextView) findView(R.id.tv_sdk_name);
		authButton = (Button) findView(R.id.btn_sdk_auth);
		contentView5 = findView(R.id.ll_sdk);
		// Stays hidden until showAppInfo accepts the app info.
		contentView5.setVisibility(View.INVISIBLE);

		sdkVersion = getIntent().getIntExtra("_message_sdkVersion", -1);

		// Only the auth command type starts the request chain; any other value, including the -1
		// default for a missing extra, leaves the content hidden and sends nothing.
		switch (getIntent().getIntExtra("_api_command_type", -1)) {
		case ApiConstants.COMMAND_TYPE_AUTH:
			initRequest();
			break;

		default:
			break;
		}
	}

	private void initRequest() {
		baseRequest = new AuthReq();
		// Fills appId from the caller's extras; that appId is sent in both requests and checked in
		// showAppInfo.
		baseRequest.readFromBundle(getIntent().getExtras());
		requestAppInfo();
	}

	private void requestAppInfo() {
		showLoading();
		Map<String, String> params = new HashMap<String, String>();
		params.put("appid", baseRequest.appId);
		PostMapJsonReq req = new PostMapJsonReq();
		req.setCls(SDKAppInfo.class);
		req.setParams(params);
		req.setUrl("http://api.example/cloud_sales/cgi-bin/appid-info");
		// The tag is kept so updateSuccess can send this response to showAppInfo.
		appInfoTag = launchRequest(req, this);
	}

	private void requestAuth() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appid", baseRequest.appId);
		params.put("date", DateUtils.getDate());
		PostMapJsonReq req = new PostMapJsonReq();
		req.setCls(SDKAuth.class);
		req.setParams(params);
		req.setUrl("http://api.example/cloud_sales/cgi-bin/app-auth");
		authTag = launchRequest(req, this);
	}

	public void launchEntry(AuthResp resp) {
		try {
			Bundle bundle = new Bundle();
			resp.writeToBundle(bundle);
			Intent intent = new Intent();
			// The target is a fixed class path under the caller's package, e.g. package com.a.b
			// gives com.a.b.ycjapi.YCJEntryActivity.
			intent.setClassName(packageName, packageName
					+ ".ycjapi.YCJEntryActivity");
			intent.putExtras(bundle);
			startActivity(intent);
		} catch (Exception e) {
			Logger.logError(SDKActivity.class.getSimpleName(), e);
			showToast("配置YCJEntryActivity出错！");
		}
		// Runs whether the start worked or threw, so the screen closes in both cases.
		finish();
	}

	@Override
	public void onClick(View v) {
		requestAuth();
		// Stays disabled until the auth response arrives, so repeated taps cannot send duplicate
		// auth requests.
		authButton.setEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		packageName = getIntent().getStringExtra("_message_sdkPackage");
		// Without the caller's package there is nowhere to send the result, so the screen closes
		// before any layout is set.
		if (packageName == null) {
			finish();
		} else {
			setContentView(R.layout.activity_sdk);

			initViews();

			setTitleText("受权登录");
		}
	}

	@Override
	public void updateHttpFail(String respond) {
		super.updateHttpFail(respond);
		finish();
	}

	@Override
	public void updateResponseError(String tag, String respond) {
		super.updateResponseError(tag, respond);
		finish();
	}

	@Override
	public void updateSuccess(String tag, RespondInterface respond) {
		super.updateSuccess(tag, respond);
		// Tags matching neither request are ignored; each cast relies on the class set with setCls
		// on that request.
		if (tag.equals(appInfoTag)) {
			showAppInfo((SDKAppInfo) respond);
		} else if (tag.equals(authTag)) {
			authButton.setEnabled(true);
			handleAuth((SDKAuth) respond);
		}
	}
}
