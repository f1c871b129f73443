package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

/**
 * The social broker recruiting picture; src is its address.
 */
public class BoxEnpandPic extends BaseRespond {

	private Data data;

	public Data getData() {
		return data;
	}

	public class Data {

		private String src;

		public String getSrc() {
			return src;
		}

	}

}
