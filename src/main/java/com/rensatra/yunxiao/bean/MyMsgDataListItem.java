/*
 * Describes one message with its ids, text and read flag, as plain fields that each have a getter
 * and setter.
 */
package com.rensatra.yunxiao.bean;

public class MyMsgDataListItem {
	
	/**
	 * The message's own id, separate from the project, manager and sender ids below; all of them
	 * start at 0 on a fresh instance.
	 */
	private long id;
	/** 操作类型*/
	private String type;
	/** 标题*/
	private String title;
	/** 项目id*/
	private long project_id;
	/** 经纪人id*/
	private long manager_id;
	/** 消息发送人id*/
	private long send_manager_id;
	/** 消息内容*/
	private String msg;
	/** 消息发送时间*/
	private String created_at;
	/** 是否阅读*/
	private int is_view;
	
	
	/**
	 * Returns created_at as the raw String, and no parsing happens here.
	 */
	public String getCreated_at() {
		return created_at;
	}
	public long getId() {
		return id;
	}
	/**
	 * is_view is an int, so any number is accepted, and nothing here maps it to a read or unread
	 * state.
	 */
	public int getIs_view() {
		return is_view;
	}
	public long getManager_id() {
		return manager_id;
	}
	public String getMsg() {
		return msg;
	}
	public long getProject_id() {
		return project_id;
	}
	public long getSend_manager_id() {
		return send_manager_id;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setIs_view(int is_view) {
		this.is_view = is_view;
	}
	public void setManager_id(long manager_id) {
		this.manager_id = manager_id;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}
	public void setSend_manager_id(long send_manager_id) {
		this.send_manager_id = send_manager_id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
