/*
 * Response type extending BaseRespond whose payload is a single BroExtandTeamData, null until set.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class BroExtandTeamInfo extends BaseRespond {

	private BroExtandTeamData data;

	public BroExtandTeamData getData() {
		return data;
	}

	public void setData(BroExtandTeamData data) {
		this.data = data;
	}
}
