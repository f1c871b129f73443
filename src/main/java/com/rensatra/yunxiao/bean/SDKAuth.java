/*
 * Extends BaseRespond and carries a nested Data holding a single code string.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class SDKAuth extends BaseRespond {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
	
	/**
	 * Data is a non-static inner class, so creating one needs an SDKAuth instance.
	 */
	public class Data {
		
		private String code;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}
		

	}
	
}
