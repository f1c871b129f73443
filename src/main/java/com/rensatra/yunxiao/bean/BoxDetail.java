/*
 * Response type extending BaseRespond whose payload is an inner Data object holding one item's
 * title, description, logo, URL, picture array and integer counters. Both levels only store and
 * return values; nothing is validated or converted.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class BoxDetail extends BaseRespond {
	
	private Data data;
	
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Data is a non-static inner class, so each instance is tied to an enclosing BoxDetail and can
	 * only be created through one, e.g. detail.new Data().
	 */
	public class Data {
		
		private int baobei_lv;
		/**
		 * created_at is kept as a raw string; no date parsing happens here.
		 */
		private String created_at;
		private String desc;
		private int id;
		private String logo;
		private String[] picture;
		private String scenarios;
		private int star;
		private String title;
		private String url;
		private int use_num;
		
		public int getBaobei_lv() {
			return baobei_lv;
		}
		public String getCreated_at() {
			return created_at;
		}
		public String getDesc() {
			return desc;
		}
		public int getId() {
			return id;
		}
		public String getLogo() {
			return logo;
		}
		/**
		 * Returns the stored array itself, so changes made by the caller are seen by this object
		 * too.
		 */
		public String[] getPicture() {
			return picture;
		}
		public String getScenarios() {
			return scenarios;
		}
		public int getStar() {
			return star;
		}
		public String getTitle() {
			return title;
		}
		public String getUrl() {
			return url;
		}
		public int getUse_num() {
			return use_num;
		}
		public void setBaobei_lv(int baobei_lv) {
			this.baobei_lv = baobei_lv;
		}
		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setLogo(String logo) {
			this.logo = logo;
		}
		public void setPicture(String[] picture) {
			this.picture = picture;
		}
		public void setScenarios(String scenarios) {
			this.scenarios = scenarios;
		}
		public void setStar(int star) {
			this.star = star;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public void setUse_num(int use_num) {
			this.use_num = use_num;
		}
		
	}

}
