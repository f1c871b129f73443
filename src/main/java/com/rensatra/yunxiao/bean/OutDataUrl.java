/*
 * Wraps a single Data holding one file name in BaseRespond; both data and file_name stay null
 * until they are set.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class OutDataUrl extends BaseRespond{

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data {
		
		/** 生成的文件名*/
		private String file_name;

		public String getFile_name() {
			return file_name;
		}

		public void setFile_name(String file_name) {
			this.file_name = file_name;
		}
	}
}
