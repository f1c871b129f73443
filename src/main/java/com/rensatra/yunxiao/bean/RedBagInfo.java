/*
 * Extends BaseRespond and carries one RedBagDataInfo in data, which stays null until setData is
 * called.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class RedBagInfo extends BaseRespond {
	
	private RedBagDataInfo data;

	public RedBagDataInfo getData() {
		return data;
	}

	public void setData(RedBagDataInfo data) {
		this.data = data;
	}
	
	
	

}
