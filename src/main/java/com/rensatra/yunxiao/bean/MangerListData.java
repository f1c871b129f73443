/*
 * Describes one row of a manager's customer list: ids, customer and manager names, status text,
 * money amounts and several timestamps kept as Strings. It implements Serializable, and every
 * field is a long, int or String, so Java serialization can write a whole instance. Each field has
 * a plain getter and setter with no checks, and toString prints most of the fields for logging.
 */
package com.rensatra.yunxiao.bean;

import java.io.Serializable;

public class MangerListData implements Serializable{
	
	/**
	 * These four ids, like id further down, start at 0 on a fresh instance and stay 0 until their
	 * setters run.
	 */
	private long uid;
	private long admin_id;
	private long project_id;
	private long crm_uid;
	
	private String consumer_name;
	private String consumber_mobile;
	private String manager_name;
	private String take_manager_name;
	/**
	 * type, status and attr_value are free text, and this class enforces no set of allowed values
	 * for them.
	 */
	private String type;
	private String attr_value;
	private String status;
	private String url;
	private String head_pic;
	/**
	 * end_at, created_at, consumer_created_at and first_qo_time are stored as unparsed Strings, so
	 * the caller must parse them before ordering or comparing them as times.
	 */
	private String end_at;
	private String company_name;
	private String created_at;
	private long id;
	
	/**
	 * Money amounts are whole longs, so no fractional part can be stored.
	 */
	private long manager_money;
	private long user_money;
	private long money_id;
	/**
	 * These flags are ints, so any value is accepted, not only 0 and 1.
	 */
	private int is_show_report;
	private int is_update;
	private String consumer_created_at;
	private String nickname;
	
	private String first_qo_time;
	
	
	
	
	public long getAdmin_id() {
		return admin_id;
	}
	public String getAttr_value() {
		return attr_value;
	}
	public String getCompany_name() {
		return company_name;
	}
	/**
	 * The getter and setter keep the consumber spelling of the field name.
	 */
	public String getConsumber_mobile() {
		return consumber_mobile;
	}
	public String getConsumer_created_at() {
		return consumer_created_at;
	}
	public String getConsumer_name() {
		return consumer_name;
	}
	public String getCreated_at() {
		return created_at;
	}
	public long getCrm_uid() {
		return crm_uid;
	}
	public String getEnd_at() {
		return end_at;
	}
	public String getFirst_qo_time() {
		return first_qo_time;
	}
	public String getHead_pic() {
		return head_pic;
	}
	public long getId() {
		return id;
	}
	public int getIs_show_report() {
		return is_show_report;
	}
	public int getIs_update() {
		return is_update;
	}
	public long getManager_money() {
		return manager_money;
	}
	public String getManager_name() {
		return manager_name;
	}
	public long getMoney_id() {
		return money_id;
	}
	public String getNickname() {
		return nickname;
	}
	public long getProject_id() {
		return project_id;
	}
	public String getStatus() {
		return status;
	}
	public String getTake_manager_name() {
		return take_manager_name;
	}
	public String getType() {
		return type;
	}
	public long getUid() {
		return uid;
	}
	public String getUrl() {
		return url;
	}
	public long getUser_money() {
		return user_money;
	}
	public void setAdmin_id(long admin_id) {
		this.admin_id = admin_id;
	}
	public void setAttr_value(String attr_value) {
		this.attr_value = attr_value;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public void setConsumber_mobile(String consumber_mobile) {
		this.consumber_mobile = consumber_mobile;
	}
	public void setConsumer_created_at(String consumer_created_at) {
		this.consumer_created_at = consumer_created_at;
	}
	public void setConsumer_name(String consumer_name) {
		this.consumer_name = consumer_name;
	}
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	public void setCrm_uid(long crm_uid) {
		this.crm_uid = crm_uid;
	}
	public void setEnd_at(String end_at) {
		this.end_at = end_at;
	}
	public void setFirst_qo_time(String first_qo_time) {
		this.first_qo_time = first_qo_time;
	}
	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setIs_show_report(int is_show_report) {
		this.is_show_report = is_show_report;
	}
	public void setIs_update(int is_update) {
		this.is_update = is_update;
	}
	public void setManager_money(long manager_money) {
		this.manager_money = manager_money;
	}
	public void setManager_name(String manager_name) {
		this.manager_name = manager_name;
	}
	public void setMoney_id(long money_id) {
		this.money_id = money_id;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTake_manager_name(String take_manager_name) {
		this.take_manager_name = take_manager_name;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUser_money(long user_money) {
		this.user_money = user_money;
	}
	/**
	 * Prints twenty of the twenty-five fields and leaves out uid, type, is_show_report, is_update
	 * and first_qo_time, so when debugging those must be read through their getters. A String
	 * field that is null prints as "null".
	 */
	@Override
	public String toString() {
		return "MangerListData [admin_id=" + admin_id + ", attr_value="
				+ attr_value + ", consumber_mobile=" + consumber_mobile
				+ ", consumer_created_at=" + consumer_created_at
				+ ", consumer_name=" + consumer_name + ", crm_uid=" + crm_uid
				+ ", end_at=" + end_at + ", head_pic=" + head_pic
				+ ", manager_money=" + manager_money + ", manager_name="
				+ manager_name + ", money_id=" + money_id + ", project_id="
				+ project_id + ", take_manager_name=" + take_manager_name
				+ ", status=" + status + ", user_money=" + user_money
				+ ", company_name=" + company_name + ", created_at="
				+ created_at + ", id=" + id + ", nickname=" + nickname
				+ ", url=" + url + "]";
	}
}
