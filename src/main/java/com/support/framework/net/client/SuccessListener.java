/*
 * RespondListener that passes a successful result to a typed success method. It ignores both error
 * callbacks and always answers false to isDestroyed.
 */
package com.support.framework.net.client;

import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;

public abstract class SuccessListener<T extends RespondInterface> implements RespondListener {

	public abstract void success(T result);
	
	@SuppressWarnings("unchecked")
	@Override
	public void updateSuccess(String taskId, RespondInterface result) {
		// The cast is unchecked, so a result of another type fails only where the subclass's typed
		// success override receives it.
		success((T)result);
	}

	@Override
	public void updateResponseError(String taskId, String msg) {
	}

	@Override
	public void updateHttpFail(String TaskId) {
	}


	@Override
	public boolean isDestroyed() {
		return false;
	}
}
