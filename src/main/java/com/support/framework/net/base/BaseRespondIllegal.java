/*
 * Fixed response that reports success, returns the constant code 10200 and a null message, and
 * carries no data.
 */
package com.support.framework.net.base;

/**
 * 基础返回  业务异常
 */
public class BaseRespondIllegal implements RespondInterface {

	@Override
	public Boolean success() {
		return true;
	}

	@Override
	public int code() {
		return 10200;
	}

	@Override
	public String msg() {
		return null;
	}
	
}
