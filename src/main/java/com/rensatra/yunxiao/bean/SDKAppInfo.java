/*
 * Extends BaseRespondIllegal rather than BaseRespond and adds three strings, appid, logo and name,
 * each null until its setter is called.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespondIllegal;

public class SDKAppInfo extends BaseRespondIllegal {

	private String appid;
	
	private String logo;
	
	private String name;

	public String getAppid() {
		return appid;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	
	
	
	
}
