/*
 * Holds one set of dashboard counters for a company and project as plain mutable fields, each with
 * its own getter and setter and no logic linking them. Unlike most types in this package it does
 * not extend BaseRespond, so it carries only these values. Nothing validates the fields or keeps
 * them consistent, so callers set and read each one on its own.
 */
package com.rensatra.yunxiao.bean;

public class HomeData {
	
	/** 公司id*/
	private int co_id;
	/** 项目id*/
	private long project_id;
	/** 项目(房源)数量*/
	private int project_nums;
	/** 渠道数量*/
	private int ditch_nums;
	/** 累计客户数*/
	private int all_num;
	/** 今日累计客户数*/
	private int today_all_num;
	/** 今日成交量*/
	private int today_chengjiao;
	/** 累计成交量*/
	private int all_chengjiao;
	/** 累计意向量*/
	private int yixiang;
	/** 今日意向量*/
	private int today_yixiang;
	/** 累计到访量（推广量）*/
	private int tuguang;
	/** 今日到访量*/
	private int today_tuguang;
	/** 累计首访量*/
	private int shoufang;
	/** 今日首访量*/
	private int today_shoufang;
	/** 累计成交量*/
	private int chengjiao;
	/**
	 * A String companion to the long project_id, stored separately from it; neither setter touches
	 * the other, so a caller that needs both to match must set both.
	 */
	private String project_id_e;
	
	
	public int getAll_chengjiao() {
		return all_chengjiao;
	}
	public int getAll_num() {
		return all_num;
	}
	/**
	 * Returns chengjiao, which is a separate field from all_chengjiao; setting one leaves the
	 * other at its prior value, which is 0 on a fresh instance.
	 */
	public int getChengjiao() {
		return chengjiao;
	}
	public int getCo_id() {
		return co_id;
	}
	public int getDitch_nums() {
		return ditch_nums;
	}
	/**
	 * project_id is a long while co_id is an int, so ids above 2147483647 fit only in this field.
	 */
	public long getProject_id() {
		return project_id;
	}
	public String getProject_id_e() {
		return project_id_e;
	}
	public int getProject_nums() {
		return project_nums;
	}
	public int getShoufang() {
		return shoufang;
	}
	public int getToday_all_num() {
		return today_all_num;
	}
	public int getToday_chengjiao() {
		return today_chengjiao;
	}
	public int getToday_shoufang() {
		return today_shoufang;
	}
	public int getToday_tuguang() {
		return today_tuguang;
	}
	public int getToday_yixiang() {
		return today_yixiang;
	}
	public int getTuguang() {
		return tuguang;
	}
	public int getYixiang() {
		return yixiang;
	}
	public void setAll_chengjiao(int all_chengjiao) {
		this.all_chengjiao = all_chengjiao;
	}
	
	public void setAll_num(int all_num) {
		this.all_num = all_num;
	}
	public void setChengjiao(int chengjiao) {
		this.chengjiao = chengjiao;
	}
	public void setCo_id(int co_id) {
		this.co_id = co_id;
	}
	public void setDitch_nums(int ditch_nums) {
		this.ditch_nums = ditch_nums;
	}
	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}
	public void setProject_id_e(String project_id_e) {
		this.project_id_e = project_id_e;
	}
	public void setProject_nums(int project_nums) {
		this.project_nums = project_nums;
	}
	public void setShoufang(int shoufang) {
		this.shoufang = shoufang;
	}
	public void setToday_all_num(int today_all_num) {
		this.today_all_num = today_all_num;
	}
	public void setToday_chengjiao(int today_chengjiao) {
		this.today_chengjiao = today_chengjiao;
	}
	public void setToday_shoufang(int today_shoufang) {
		this.today_shoufang = today_shoufang;
	}
	public void setToday_tuguang(int today_tuguang) {
		this.today_tuguang = today_tuguang;
	}
	public void setToday_yixiang(int today_yixiang) {
		this.today_yixiang = today_yixiang;
	}
	public void setTuguang(int tuguang) {
		this.tuguang = tuguang;
	}
	public void setYixiang(int yixiang) {
		this.yixiang = yixiang;
	}
}
