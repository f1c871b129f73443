/*
 * One entry of the kind kept in RedBagDataInfo.log: a comment, a creation time, a note, a numeric
 * status and a status name, with plain accessors and nothing computed.
 */
package com.rensatra.yunxiao.bean;

public class TimeLog {

	private String comment;

	private String created_at;

	private String note;

	private long status;

	private String status_name;

	public String getComment() {
		return comment;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getNote() {
		return note;
	}

	public long getStatus() {
		return status;
	}

	public String getStatus_name() {
		return status_name;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}

	/**
	 * Prints comment, created_at and status only; note and status_name are left out.
	 */
	@Override
	public String toString() {
		return "TimeLog [comment=" + comment + ", created_at=" + created_at + ", status=" + status + "]";
	}

}
