/*
 * Pairs a message count num with a page of messages in msg; num is stored apart from msg's own
 * total, so the two can differ.
 */
package com.rensatra.yunxiao.bean;

public class MyMsgData {
	
	/** 总消息数*/
	private long num;
	private Msg msg;
	
	
	public Msg getMsg() {
		return msg;
	}
	public long getNum() {
		return num;
	}
	public void setMsg(Msg msg) {
		this.msg = msg;
	}
	public void setNum(long num) {
		this.num = num;
	}
	
}
