/*
 * RespondListener that ignores both error callbacks and always answers false to isDestroyed, so a
 * subclass only has to write updateSuccess.
 */
package com.support.framework.net.client;

import com.support.framework.net.base.RespondListener;

/**
 * 更简单的数据结果listener
 */
public abstract class SimpleRespListener implements RespondListener {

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
