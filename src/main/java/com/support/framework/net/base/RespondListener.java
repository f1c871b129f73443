package com.support.framework.net.base;

import com.support.framework.base.callback.DestroyAware;

/**
 * 接口请求返回数据
 */
public interface RespondListener extends DestroyAware{

	/**
	 * 成功返回值
	 * @param taskId
	 * @param result
	 */
	public void updateSuccess(String taskId, RespondInterface result);
	
	/**
	 * 失败返回值
	 * @param taskId
	 * @param msg
	 */
	public void updateResponseError(String taskId, String msg);
	
	/**
	 * 网络错误(HTTP异常)
	 * @param TaskId
	 */
	public void updateHttpFail(String TaskId);
	
}
