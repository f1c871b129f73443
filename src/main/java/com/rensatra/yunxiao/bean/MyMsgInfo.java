/*
 * Wraps MyMsgData in BaseRespond, forming the outer layer of the MyMsgInfo, MyMsgData, Msg and
 * MyMsgDataListItem chain.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class MyMsgInfo extends BaseRespond{
	
	private MyMsgData data;

	public MyMsgData getData() {
		return data;
	}

	public void setData(MyMsgData data) {
		this.data = data;
	}
	
}
