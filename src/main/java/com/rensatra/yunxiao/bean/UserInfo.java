package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

/**
 * Response carrying the logged-in user's profile (index-message) or another user record of the
 * same shape.
 */
public class UserInfo extends BaseRespond {

	private UserData data;

	public UserData getData() {
		return data;
	}

}
