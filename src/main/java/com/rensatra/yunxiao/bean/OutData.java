/*
 * Wraps a list of per-project rows in BaseRespond, each row holding an id, a chengjiao count, a
 * link, an image and a name; the class stores these values without computing anything.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.List;

public class OutData extends BaseRespond{

	private List<Data> data;	

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	/**
	 * A non-static inner class, so building one needs an OutData instance, as in outData.new
	 * Data(). Here project_id is an int, while other beans in this package hold it as a long or a
	 * String.
	 */
	public class Data {
		
		/** 项目id*/
		private int project_id;
		/** 项目成交量*/
		private int chengjiao;
		/** 地址*/
		private String url;
		/** 项目图片地址*/
		private String project_img;
		/** 项目名称*/
		private String project_name;
		public int getChengjiao() {
			return chengjiao;
		}
		public int getProject_id() {
			return project_id;
		}
		public String getProject_img() {
			return project_img;
		}
		public String getProject_name() {
			return project_name;
		}
		public String getUrl() {
			return url;
		}
		public void setChengjiao(int chengjiao) {
			this.chengjiao = chengjiao;
		}
		public void setProject_id(int project_id) {
			this.project_id = project_id;
		}
		public void setProject_img(String project_img) {
			this.project_img = project_img;
		}
		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}
		public void setUrl(String url) {
			this.url = url;
		}
	}
}
