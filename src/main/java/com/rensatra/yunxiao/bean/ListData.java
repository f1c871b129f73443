/*
 * Gathers one project's summary figures, chart data and two lists into a single mutable holder,
 * with a getter and setter for each field. The summary counters are kept as Strings rather than
 * numbers, so a caller must parse them before doing arithmetic.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class ListData {
	
	private String project_name;
	/**
	 * All six counters are Strings that stay null until set, and Integer.parseInt on one that was
	 * never set throws instead of yielding 0.
	 */
	private String tuozhan;
	private String yixiang;
	private String chengjiao;
	private String all_num;
	private String tuguang;
	private Charts charts;
	private ArrayList<MangerListData> manager_lists;
	private BrokerProjectListData lists;
	
	
	public String getAll_num() {
		return all_num;
	}
	public Charts getCharts() {
		return charts;
	}
	public String getChengjiao() {
		return chengjiao;
	}
	public BrokerProjectListData getLists() {
		return lists;
	}
	/**
	 * Returns the stored list itself rather than a copy, so edits made through the result change
	 * this object.
	 */
	public ArrayList<MangerListData> getManager_lists() {
		return manager_lists;
	}
	public String getProject_name() {
		return project_name;
	}
	public String getTuguang() {
		return tuguang;
	}
	public String getTuozhan() {
		return tuozhan;
	}
	public String getYixiang() {
		return yixiang;
	}
	public void setAll_num(String all_num) {
		this.all_num = all_num;
	}
	public void setCharts(Charts charts) {
		this.charts = charts;
	}
	public void setChengjiao(String chengjiao) {
		this.chengjiao = chengjiao;
	}
	public void setLists(BrokerProjectListData lists) {
		this.lists = lists;
	}
	public void setManager_lists(ArrayList<MangerListData> manager_lists) {
		this.manager_lists = manager_lists;
	}
	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}
	public void setTuguang(String tuguang) {
		this.tuguang = tuguang;
	}
	public void setTuozhan(String tuozhan) {
		this.tuozhan = tuozhan;
	}
	public void setYixiang(String yixiang) {
		this.yixiang = yixiang;
	}
}
