/*
 * Clears the WebView cookies only after the logout request has ended, whether it failed or
 * succeeded, so that the request itself still goes out with the session cookie.
 */
package com.rensatra.yunxiao.fragment;

import android.webkit.CookieManager;

import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.SimpleRespListener;

/**
 * 登出请求结束后再清除cookie：登出请求要带着会话cookie发出（请求不解析返回，结束时走updateHttpFail）
 */
class LogoutListener extends SimpleRespListener {

    @Override
    public void updateHttpFail(String tag) {
        // Failure takes the success path, so the cookies are cleared in both cases.
        updateSuccess(tag, null);
    }

    @Override
    public void updateSuccess(String tag, RespondInterface respond) {
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeAllCookie();
    }
}
