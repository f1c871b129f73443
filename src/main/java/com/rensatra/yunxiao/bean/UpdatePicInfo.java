/*
 * Extends BaseRespond and carries a nested Data whose single head_pic string is null until
 * setHead_pic runs.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class UpdatePicInfo extends BaseRespond {
	
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
	
	/**
	 * Non-static inner class, so creating one needs an UpdatePicInfo instance.
	 */
	public class Data {
		
		private String head_pic;

		public String getHead_pic() {
			return head_pic;
		}

		public void setHead_pic(String head_pic) {
			this.head_pic = head_pic;
		}

	}

}
