/*
 * Response type extending BaseRespond whose payload is one BrokerHomeData, null until set.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class BrokerHomeInfo extends BaseRespond {

	private BrokerHomeData data;

	public BrokerHomeData getData() {
		return data;
	}

	public void setData(BrokerHomeData data) {
		this.data = data;
	}
}
