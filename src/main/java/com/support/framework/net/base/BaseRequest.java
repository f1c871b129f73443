/*
 * Stores the four plain request properties behind RequestInterface: response class, observer, task
 * id and URL. getSend, getNeTStyle and analyze are left to subclasses.
 */
package com.support.framework.net.base;

/**
 * 请求基类
 */
public abstract class BaseRequest implements RequestInterface {

	/**
	 * The response class that analyze implementations such as GetMapJsonReq parse JSON into.
	 */
	private Class<? extends RespondInterface> cls;
	private RespondListener observer;
	/**
	 * Null until set; RequestHelper assigns a generated serial when none is present.
	 */
	private String taskId;
	private String url;
	
	@Override
	public Class<? extends RespondInterface> getCls() {
		return cls;
	}

	@Override
	public RespondListener getObserver() {
		return observer;
	}

	@Override
	public String getTaskId() {
		return taskId;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setCls(Class<? extends RespondInterface> cls) {
		this.cls = cls;
	}

	@Override
	public void setObserver(RespondListener observer) {
		this.observer = observer;
	}

	@Override
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

}
