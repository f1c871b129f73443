/*
 * Status that every parsed response exposes: a success flag, a numeric code and a message.
 */
package com.support.framework.net.base;

/**
 * 失败 错误code msg
 */
public interface RespondInterface {
	
	public Boolean success();
	
	public int code();
	
	public String msg();
}
