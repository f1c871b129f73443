/*
 * Sends the automatic login request built from the phone number and token saved in preferences,
 * and handles its outcome through the AutoHelper callbacks. A server error reply opens
 * LoginActivity and closes the other activities; an HTTP failure gets only the inherited handling.
 */
package com.rensatra.yunxiao.auth;

import android.content.Intent;

import com.support.BaseApp;
import com.support.common.util.StringUtils;
import com.support.framework.net.base.BaseRespond;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.PostMapJsonReq;
import com.support.framework.net.client.RequestHelper;
import com.support.framework.net.http.AutoHelper;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.LoginActivity;
import com.rensatra.yunxiao.util.ParamSigner;
import com.rensatra.yunxiao.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public class AutoLoginHelper extends AutoHelper {
	
	@Override
	public String autoLogin(RespondListener listener){
		// Stays null when no request is launched, which is what the caller receives if either
		// stored value is missing.
		String requestNumber = null;
		String phone = PrefsHelper.getString("phoneNumber");
		String token = PrefsHelper.getString("token");
		if(!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(token)){
			// timestamp in seconds
			String time = String.valueOf(System.currentTimeMillis());
			// Drops the last three digits of the millisecond count to get whole seconds, e.g.
			// 12345678 becomes "12345".
			time = time.substring(0, time.length() - 3);
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", phone);
			params.put("timestamp", time);
			params.put("auto_login_token", token);
			// The signer sees the three entries put above; the signature entry itself is added
			// only after signParams returns.
			params.put("signature", ParamSigner.signParams(params));
			
			PostMapJsonReq request = new PostMapJsonReq();
			request.setCls(BaseRespond.class);
			request.setParams(params);
			request.setUrl("https://api.example/cloud_sales/autologin");
			
			requestNumber = RequestHelper.getInstance().launchRequest(request, listener);
		}
		return requestNumber;
	}

	@Override
	public void updateHttpFail(String errorStr) {
		super.updateHttpFail(errorStr);
		
	}

	@Override
	public void updateResponseError(String errorCode, String errorMessage) {
		super.updateResponseError(errorCode, errorMessage);
		
		Intent intent = new Intent(BaseApp.getAppContext(), LoginActivity.class);// 登录界面
        // Required because the activity is started from the application context rather than from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        YunXiaoApp.getAppContext().startActivity(intent);
        YunXiaoApp.getInstance().finishAllActivities();
	}
	
}
