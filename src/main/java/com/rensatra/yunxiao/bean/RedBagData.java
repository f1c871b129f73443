/*
 * Carries one record as a flat set of mutable properties: ids, amounts and flags as long or int,
 * and names, times, status text and notes as strings. Several fields share one declaration line,
 * but each still has its own getter and setter that read or overwrite it with no checks or
 * conversion. Times such as created_at, end_at, start_time and end_time stay strings, so any
 * parsing or comparison falls to the caller. toString prints a fixed subset of the fields.
 */
package com.rensatra.yunxiao.bean;

/**
 * Unset long and int fields read as 0 and unset strings as null; a setter given null simply stores
 * null.
 */
public class RedBagData {

	private String address;

	private long admin_id;

	private String attr_value;

	private String consumer_name;

	/**
	 * One declaration can list several fields: created_at and end_at here, and the two lines
	 * below, each become separate private String members.
	 */
	private String created_at, end_at;
	private String updated_at, now_status;
	private String manager_name, status_name, parent_name;

	/**
	 * expire is a long, while show_expire further down is an int; both read 0 until set.
	 */
	private long expire;

	private String head_pic;

	/**
	 * manager_money is a long, like user_money below, so it only holds whole numbers in whatever
	 * unit the caller stores.
	 */
	private long manager_money;

	private long manager_uid;

	private String mobile;

	private String nickname;

	private String project_name;

	private String real_name;

	/**
	 * status is a numeric long, separate from the string fields now_status and status_name above;
	 * setting one never updates the others.
	 */
	private long status;

	private String take_manager_name;

	/**
	 * uid and user_money share this declaration; attr_id, project_id and user_money_id share the
	 * next, and all of them start at 0.
	 */
	private long uid, user_money;

	private long attr_id, project_id,user_money_id;
	
	/**
	 * isPast is an int rather than a boolean, so any int value can be stored; its accessors
	 * getIsPast and setIsPast give a bean property named isPast.
	 */
	private int  isPast;
	
	/**
	 * id, co_id and parent_uid are longs; an id of 0 is also what an instance holds before setId
	 * is called.
	 */
	private long id, co_id, parent_uid;
	private String note;
	private int show_expire;
	/**
	 * These four name strings are declared together but are independent fields, each with its own
	 * getter and setter.
	 */
	private String first_manager_name, second_manager_name,manager_real_name,manager_co_name;
	/**
	 * Fields ending in _one and _two, here and on the lines below, are separate members; setting
	 * one never touches its partner.
	 */
	private String quest_co_name_one,quest_co_name_two;
	
	/**
	 * type_id is a String, unlike the long ids above, so its values pass through as text with no
	 * numeric check.
	 */
	private String type,type_id,type_name,source;
	/**
	 * start_time, end_time, chengjiao_info and tuozhan_info are plain strings with no format
	 * enforced by this class.
	 */
	private String start_time,end_time,chengjiao_info,tuozhan_info;
	private String created_at_one ,created_at_two,manager_real_name_one ,manager_real_name_two;
	
	
	/**
	 * Getters, and after them setters, are laid out in alphabetical order of property name rather
	 * than declaration order, so a new field's accessors belong at their sorted position.
	 */
	public String getAddress() {
		return address;
	}

	public long getAdmin_id() {
		return admin_id;
	}

	public long getAttr_id() {
		return attr_id;
	}

	public String getAttr_value() {
		return attr_value;
	}

	public String getChengjiao_info() {
		return chengjiao_info;
	}

	public long getCo_id() {
		return co_id;
	}

	public String getConsumer_name() {
		return consumer_name;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getCreated_at_one() {
		return created_at_one;
	}

	public String getCreated_at_two() {
		return created_at_two;
	}

	public String getEnd_at() {
		return end_at;
	}

	public String getEnd_time() {
		return end_time;
	}

	public long getExpire() {
		return expire;
	}

	public String getFirst_manager_name() {
		return first_manager_name;
	}

	public String getHead_pic() {
		return head_pic;
	}

	public long getId() {
		return id;
	}

	public int getIsPast() {
		return isPast;
	}

	public String getManager_co_name() {
		return manager_co_name;
	}

	public long getManager_money() {
		return manager_money;
	}

	public String getManager_name() {
		return manager_name;
	}

	public String getManager_real_name() {
		return manager_real_name;
	}

	public String getManager_real_name_one() {
		return manager_real_name_one;
	}

	public String getManager_real_name_two() {
		return manager_real_name_two;
	}

	public long getManager_uid() {
		return manager_uid;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNote() {
		return note;
	}

	public String getNow_status() {
		return now_status;
	}

	public String getParent_name() {
		return parent_name;
	}

	public long getParent_uid() {
		return parent_uid;
	}

	public long getProject_id() {
		return project_id;
	}

	public String getProject_name() {
		return project_name;
	}

	

	public String getQuest_co_name_one() {
		return quest_co_name_one;
	}

	public String getQuest_co_name_two() {
		return quest_co_name_two;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getSecond_manager_name() {
		return second_manager_name;
	}

	public int getShow_expire() {
		return show_expire;
	}

	public String getSource() {
		return source;
	}

	public String getStart_time() {
		return start_time;
	}

	public long getStatus() {
		return status;
	}

	public String getStatus_name() {
		return status_name;
	}

	public String getTake_manager_name() {
		return take_manager_name;
	}

	public String getTuozhan_info() {
		return tuozhan_info;
	}

	public String getType() {
		return type;
	}

	public String getType_id() {
		return type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public long getUid() {
		return uid;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public long getUser_money() {
		return user_money;
	}

	public long getUser_money_id() {
		return user_money_id;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAdmin_id(long admin_id) {
		this.admin_id = admin_id;
	}

	public void setAttr_id(long attr_id) {
		this.attr_id = attr_id;
	}

	public void setAttr_value(String attr_value) {
		this.attr_value = attr_value;
	}

	public void setChengjiao_info(String chengjiao_info) {
		this.chengjiao_info = chengjiao_info;
	}

	public void setCo_id(long co_id) {
		this.co_id = co_id;
	}

	public void setConsumer_name(String consumer_name) {
		this.consumer_name = consumer_name;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setCreated_at_one(String created_at_one) {
		this.created_at_one = created_at_one;
	}

	public void setCreated_at_two(String created_at_two) {
		this.created_at_two = created_at_two;
	}

	public void setEnd_at(String end_at) {
		this.end_at = end_at;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setExpire(long expire) {
		this.expire = expire;
	}

	public void setFirst_manager_name(String first_manager_name) {
		this.first_manager_name = first_manager_name;
	}

	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIsPast(int isPast) {
		this.isPast = isPast;
	}

	public void setManager_co_name(String manager_co_name) {
		this.manager_co_name = manager_co_name;
	}

	public void setManager_money(long manager_money) {
		this.manager_money = manager_money;
	}

	public void setManager_name(String manager_name) {
		this.manager_name = manager_name;
	}

	public void setManager_real_name(String manager_real_name) {
		this.manager_real_name = manager_real_name;
	}

	public void setManager_real_name_one(String manager_real_name_one) {
		this.manager_real_name_one = manager_real_name_one;
	}

	public void setManager_real_name_two(String manager_real_name_two) {
		this.manager_real_name_two = manager_real_name_two;
	}

	public void setManager_uid(long manager_uid) {
		this.manager_uid = manager_uid;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNow_status(String now_status) {
		this.now_status = now_status;
	}

	public void setParent_name(String parent_name) {
		this.parent_name = parent_name;
	}

	public void setParent_uid(long parent_uid) {
		this.parent_uid = parent_uid;
	}

	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}

	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}

	public void setQuest_co_name_one(String quest_co_name_one) {
		this.quest_co_name_one = quest_co_name_one;
	}

	public void setQuest_co_name_two(String quest_co_name_two) {
		this.quest_co_name_two = quest_co_name_two;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setSecond_manager_name(String second_manager_name) {
		this.second_manager_name = second_manager_name;
	}

	public void setShow_expire(int show_expire) {
		this.show_expire = show_expire;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}

	public void setTake_manager_name(String take_manager_name) {
		this.take_manager_name = take_manager_name;
	}

	public void setTuozhan_info(String tuozhan_info) {
		this.tuozhan_info = tuozhan_info;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	public void setUser_money(long user_money) {
		this.user_money = user_money;
	}

	public void setUser_money_id(long user_money_id) {
		this.user_money_id = user_money_id;
	}

	/**
	 * Builds one line starting with RedBagData [ and listing 23 fields, from address to
	 * user_money_id, in a fixed order; fields such as id, note, type, source, updated_at and the
	 * _one/_two pairs are not printed, so records differing only there print alike. Null strings
	 * appear as the text null through string concatenation.
	 */
	@Override
	public String toString() {
		return "RedBagData [address=" + address + ", admin_id=" + admin_id + ", attr_value=" + attr_value + ", consumer_name=" + consumer_name + ", created_at=" + created_at + ", end_at="
				+ end_at + ", expire=" + expire + ", head_pic=" + head_pic + ", manager_money=" + manager_money + ", manager_name=" + manager_name + ", manager_uid=" + manager_uid + ", mobile="
				+ mobile + ", nickname=" + nickname + ", now_status=" + now_status + ", project_name=" + project_name + ", real_name=" + real_name + ", status=" + status + ", take_manager_name="
				+ take_manager_name + ", uid=" + uid + ", user_money=" + user_money + ", attr_id=" + attr_id + ", project_id=" + project_id + ", user_money_id=" + user_money_id + "]";
	}

	
}
