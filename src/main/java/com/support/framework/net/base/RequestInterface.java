/*
 * Contract that every request implements. BaseRequest supplies the plain properties, subclasses
 * supply getSend, getNeTStyle and analyze, and RequestHelper fills in the observer and task id
 * before launching.
 */
package com.support.framework.net.base;

/**
 * 请求interface
 */
public interface RequestInterface {

	public void setUrl(String url);
	
	public String getUrl();
	
	public void setCls(Class<? extends RespondInterface> cls);
	public void setObserver(RespondListener observer);
	public void setTaskId(String taskId);
	public Class<? extends RespondInterface> getCls();
	public RespondListener getObserver();
	
	public String getSend();
	
	public NeTStyle getNeTStyle();
	
	public RespondInterface analyze(String json);
	
	public String getTaskId();

	/**
	 * Tells the request runner whether to send as POST or GET.
	 */
	public enum NeTStyle{
	        HTTP_POST,
	        HTTP_GET;
	    }
}
