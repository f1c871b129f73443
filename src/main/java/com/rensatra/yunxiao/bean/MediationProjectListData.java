/*
 * Wraps a MediationListData in BaseRespond; data stays null until setData runs.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class MediationProjectListData extends BaseRespond{

	private MediationListData data ;
	public MediationListData getData() {
		return data;
	}

	public void setData(MediationListData data) {
		this.data = data;
	}
}
