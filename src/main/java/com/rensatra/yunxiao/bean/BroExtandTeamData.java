/*
 * Plain holder for one record with code, description, note, time, owner, project and URL fields;
 * every member just stores or returns a value. Identifiers are longs, except owner_id, which is a
 * String.
 */
package com.rensatra.yunxiao.bean;

public class BroExtandTeamData {

	private String code;
	private String created_at;
	private String desc;
	/**
	 * Time fields such as created_at and get_time are kept as unparsed strings.
	 */
	private String get_time;
	private String head_pic;
	/**
	 * Primitive id fields read 0 until set, while every String field reads null.
	 */
	private long id;
	private String note;
	private String owner_id;
	private String owner_mobile;
	/**
	 * project_id is a long here but a String in BroInvitationTeamData, so code moving ids between
	 * the two must convert.
	 */
	private long project_id;
	private String real_name;
	private String title;
	/**
	 * uid is a long while owner_id is a String, so the two cannot be compared without conversion.
	 */
	private long uid;
	private String url;

	public String getCode() {
		return code;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getDesc() {
		return desc;
	}

	public String getGet_time() {
		return get_time;
	}

	public String getHead_pic() {
		return head_pic;
	}

	public long getId() {
		return id;
	}

	public String getNote() {
		return note;
	}

	public String getOwner_id() {
		return owner_id;
	}

	public String getOwner_mobile() {
		return owner_mobile;
	}

	public long getProject_id() {
		return project_id;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getTitle() {
		return title;
	}

	public long getUid() {
		return uid;
	}

	public String getUrl() {
		return url;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGet_time(String get_time) {
		this.get_time = get_time;
	}

	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOwner_id(String owner_id) {
		this.owner_id = owner_id;
	}

	public void setOwner_mobile(String owner_mobile) {
		this.owner_mobile = owner_mobile;
	}

	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
