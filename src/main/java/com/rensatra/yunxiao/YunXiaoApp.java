/*
 * Sets up the application object. On creation it builds a WeChat API handle from wxAppId and
 * registers that id. It also hands out a single lazily made AutoLoginHelper, and other code shares
 * app-wide state through the public static fields.
 */
package com.rensatra.yunxiao;

import com.support.BaseApp;
import com.support.framework.net.http.AutoHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.rensatra.yunxiao.auth.AutoLoginHelper;
import com.rensatra.yunxiao.bean.Ditch;
import com.rensatra.yunxiao.bean.UserInfo;

public class YunXiaoApp extends BaseApp {

	public static int launchCount = 0;
	public static boolean loaded = false;
	public static boolean ready = false;
	public static boolean checked = false;
	public static String wxAppId = "YOUR_WECHAT_APP_ID";
	public static IWXAPI wxApi;
	public static Ditch ditch;
	public static UserInfo userInfo;

	@Override
	public void onCreate() {
		super.onCreate();
	    // wxApi stays null until this line runs, so reads of it before onCreate see null.
	    wxApi = WXAPIFactory.createWXAPI(this, wxAppId);
		wxApi.registerApp(wxAppId);
	}

	private AutoLoginHelper autoHelper;

	@Override
	public AutoHelper getAutoHelper() {
		if (autoHelper == null) {
			autoHelper = new AutoLoginHelper();
		}
		return autoHelper;
	}
}
