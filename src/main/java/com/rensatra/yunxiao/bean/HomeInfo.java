package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

/**
 * Response carrying the workbench home counts.
 */
public class HomeInfo extends BaseRespond {

	private HomeData data;

	public HomeData getData() {
		return data;
	}

}
