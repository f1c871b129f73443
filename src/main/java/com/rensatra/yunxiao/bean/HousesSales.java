/*
 * Wraps a list of per-project ranking rows in the shared BaseRespond type, so the inherited
 * response fields sit beside the rows. Each row pairs a project's id, name and images with four
 * manager counters, and the class only stores these values without computing anything.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.List;

public class HousesSales extends BaseRespond{
	
	/**
	 * Stays null until setData runs; getData returns this same list rather than a copy, so changes
	 * a caller makes to it also show here.
	 */
	private List<Data> data;

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	/**
	 * A non-static inner class, so creating one by hand needs an enclosing instance, as in
	 * outer.new Data().
	 */
	public class Data {
		
		/** 排行数据url*/
		private String rank_url;
		/** 项目id*/
		private String project_id;
		/** 项目图片url*/
		private String project_img;
		/** 项目名称*/
		private String project_name;
		
		/**
		 * The four counters are plain ints that start at 0 and accept any value, negatives
		 * included.
		 */
		private int manager_chengjiao;
		private int manager_baobei;
		private int manager_nums;
		private int manager_tuozhan;
		public int getManager_baobei() {
			return manager_baobei;
		}
		public int getManager_chengjiao() {
			return manager_chengjiao;
		}
		public int getManager_nums() {
			return manager_nums;
		}
		public int getManager_tuozhan() {
			return manager_tuozhan;
		}
		public String getProject_id() {
			return project_id;
		}
		public String getProject_img() {
			return project_img;
		}
		public String getProject_name() {
			return project_name;
		}
		public String getRank_url() {
			return rank_url;
		}
		public void setManager_baobei(int manager_baobei) {
			this.manager_baobei = manager_baobei;
		}
		public void setManager_chengjiao(int manager_chengjiao) {
			this.manager_chengjiao = manager_chengjiao;
		}
		public void setManager_nums(int manager_nums) {
			this.manager_nums = manager_nums;
		}
		public void setManager_tuozhan(int manager_tuozhan) {
			this.manager_tuozhan = manager_tuozhan;
		}
		public void setProject_id(String project_id) {
			this.project_id = project_id;
		}
		public void setProject_img(String project_img) {
			this.project_img = project_img;
		}
		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}
		public void setRank_url(String rank_url) {
			this.rank_url = rank_url;
		}
	}
}
