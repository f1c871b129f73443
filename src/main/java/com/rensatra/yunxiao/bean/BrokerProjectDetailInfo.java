/*
 * Response type extending BaseRespond whose payload is one BrokerProjectDetailData, reached
 * through getData.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class BrokerProjectDetailInfo extends BaseRespond {

	private BrokerProjectDetailData data;

	public BrokerProjectDetailData getData() {
		return data;
	}

	public void setData(BrokerProjectDetailData data) {
		this.data = data;
	}

}
