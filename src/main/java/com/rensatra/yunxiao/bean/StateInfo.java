/*
 * Extends BaseRespond and carries a nested Data with three strings, auto_login_token, type and
 * url, each null until set.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class StateInfo extends BaseRespond {
	
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Data is a non-static inner class, so each instance belongs to an enclosing StateInfo and is
	 * made with an expression like state.new Data().
	 */
	public class Data {
		
		private String auto_login_token;
		
		private String type;
		
		private String  url;

		public String getAuto_login_token() {
			return auto_login_token;
		}

		public String getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		public void setAuto_login_token(String auto_login_token) {
			this.auto_login_token = auto_login_token;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}
	
}
