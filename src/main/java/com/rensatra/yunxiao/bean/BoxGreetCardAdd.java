/*
 * Response type extending BaseRespond whose only payload is an inner Data object holding one
 * integer id, which reads as 0 until set.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class BoxGreetCardAdd extends BaseRespond {
	
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data {
		
		private int id;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

	}

}
