/*
 * Holds one project's figures as plain mutable properties: nine long counters or ids and three
 * strings for image, name and url. Each getter returns its field unchanged and each setter
 * overwrites it with no checks, so values go in and out exactly as given.
 */
package com.rensatra.yunxiao.bean;

/**
 * Long fields start at 0 and String fields at null until a setter runs, so a 0 here can't be told
 * apart from a value that was never set.
 */
public class ProjectInfo {
	
	private long chengjiao;
	
	private long customer_nums;
	
	private long day_chengjiao;
	
	private long month_chengjiao;
	
	private long project_id;
	
	private String project_img;
	
	private String project_name;
	
	private long shoufang;
	
	private long tuguang;
	
	private long week_chengjiao;
	
	private long yixiang;
	
	private String url;

	
	public long getChengjiao() {
		return chengjiao;
	}

	/**
	 * Accessor names keep the field's underscore and lower-case tail, so JavaBeans introspection
	 * on getCustomer_nums reports a property named customer_nums, the same as the field.
	 */
	public long getCustomer_nums() {
		return customer_nums;
	}

	public long getDay_chengjiao() {
		return day_chengjiao;
	}

	public long getMonth_chengjiao() {
		return month_chengjiao;
	}

	public long getProject_id() {
		return project_id;
	}

	public String getProject_img() {
		return project_img;
	}

	public String getProject_name() {
		return project_name;
	}

	public long getShoufang() {
		return shoufang;
	}

	public long getTuguang() {
		return tuguang;
	}

	public String getUrl() {
		return url;
	}

	public long getWeek_chengjiao() {
		return week_chengjiao;
	}

	public long getYixiang() {
		return yixiang;
	}

	public void setChengjiao(long chengjiao) {
		this.chengjiao = chengjiao;
	}

	public void setCustomer_nums(long customer_nums) {
		this.customer_nums = customer_nums;
	}

	public void setDay_chengjiao(long day_chengjiao) {
		this.day_chengjiao = day_chengjiao;
	}

	public void setMonth_chengjiao(long month_chengjiao) {
		this.month_chengjiao = month_chengjiao;
	}

	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}

	public void setProject_img(String project_img) {
		this.project_img = project_img;
	}

	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}

	public void setShoufang(long shoufang) {
		this.shoufang = shoufang;
	}

	public void setTuguang(long tuguang) {
		this.tuguang = tuguang;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWeek_chengjiao(long week_chengjiao) {
		this.week_chengjiao = week_chengjiao;
	}

	public void setYixiang(long yixiang) {
		this.yixiang = yixiang;
	}

	


}
