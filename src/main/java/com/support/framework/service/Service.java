/*
 * Base Android service that acts as its own response listener. sendRequest passes a request and a
 * listener to the shared RequestHelper and returns its String result. The three update callbacks
 * do nothing unless a subclass overrides them. The destroyed flag starts false at construction and
 * turns true in onDestroy, which isDestroyed reports. onBind returns null, so clients cannot bind
 * to it.
 */
package com.support.framework.service;

import android.content.Intent;
import android.os.IBinder;

import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.RequestHelper;

/**
 * 服务基类
 */
public class Service extends android.app.Service implements RespondListener {

	/**
	 * Responses come back through the update callbacks of the given listener.
	 */
	public final String sendRequest(RequestInterface request, RespondListener listener) {
		return RequestHelper.getInstance().launchRequest(request, listener);
	}

	private boolean destroyed;

	@Override
	public boolean isDestroyed(){
		return destroyed;
	}

	public Service() {
		destroyed = false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	@Override
	public void updateSuccess(String request, RespondInterface resp) {

	}

	@Override
	public void updateHttpFail(String request) {

	}

	@Override
	public void updateResponseError(String request, String err) {

	}

	@Override
	public void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}
}
