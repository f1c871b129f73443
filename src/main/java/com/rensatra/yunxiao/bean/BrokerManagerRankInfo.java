/*
 * Response type extending BaseRespond whose payload is a BrokerManagerRankList with a title and a
 * list of BrokerManagerData.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class BrokerManagerRankInfo extends BaseRespond {

	private BrokerManagerRankList data;

	public BrokerManagerRankList getData() {
		return data;
	}

	public void setData(BrokerManagerRankList data) {
		this.data = data;
	}

}
