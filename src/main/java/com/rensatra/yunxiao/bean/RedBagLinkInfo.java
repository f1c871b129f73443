/*
 * Extends BaseRespond and carries one RedBagLink in data, which stays null until setData is
 * called.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class RedBagLinkInfo extends BaseRespond {
	
	private RedBagLink data;

	public RedBagLink getData() {
		return data;
	}

	public void setData(RedBagLink data) {
		this.data = data;
	}
	
	

}
