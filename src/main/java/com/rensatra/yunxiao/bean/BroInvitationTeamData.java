/*
 * Plain holder for one record in the list carried by BroInvitationTeamInfo, with code, owner, note
 * and time fields; members only store and return values.
 */
package com.rensatra.yunxiao.bean;

public class BroInvitationTeamData {

	private String code;
	private String created_at;
	/**
	 * created_at and get_time stay raw strings; no date parsing happens here.
	 */
	private String get_time;
	private String head_pic;
	private long id;
	private String note;
	/**
	 * owner_id is a String while uid is a long, so the two cannot be compared without conversion.
	 */
	private String owner_id;
	private String owner_mobile;
	/**
	 * Unlike id and uid, which are longs, project_id is kept as a String, whereas it is a long in
	 * BroExtandTeamData.
	 */
	private String project_id;
	private String real_name;
	private long uid;

	public String getCode() {
		return code;
	}

	public String getCreated_at() {
		return created_at;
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

	public String getProject_id() {
		return project_id;
	}

	public String getReal_name() {
		return real_name;
	}

	public long getUid() {
		return uid;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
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

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

}
