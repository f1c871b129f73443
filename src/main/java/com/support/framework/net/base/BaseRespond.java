/*
 * Base of the JSON replies: Gson fills state from the reply's "state" object, and success, code
 * and msg all read it.
 */
package com.support.framework.net.base;

/**
 * 基础返回 {"state":{"code":..,"msg":..}}; 10200 is success.
 */
public class BaseRespond implements RespondInterface {

	private State state;

	public State getState() {
		return state;
	}

	@Override
	public Boolean success() {
		// Only 10200 counts as success; a reply without a state object reads as code 0, so it
		// counts as failure.
		return code() == 10200;
	}

	@Override
	public int code() {
		return state == null ? 0 : state.getCode();
	}

	@Override
	public String msg() {
		// Null when the reply had no state object.
		return state == null ? null : state.getMsg();
	}

	/**
	 * 返回状态
	 */
	public static class State {
		private int code;
		private String msg;

		public int getCode() {
			return code;
		}

		public String getMsg() {
			return msg;
		}
	}
}
