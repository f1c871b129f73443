/*
 * Response type extending BaseRespond whose inner Data describes one item: its text content,
 * title, creation time, manager name and picture, and project id, name and address. Data extends
 * BoxShareData, so it also carries whatever that class declares; every member here just stores or
 * returns a value.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class BoxGreetCardSee extends BaseRespond {
	
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Being a non-static inner class, Data needs an enclosing BoxGreetCardSee instance to be
	 * created.
	 */
	public class Data extends BoxShareData {
		
		private String content;
		private String created_at;
		private String head_pic;
		private int id;
		/**
		 * Primitive boolean, so it reads false when never set.
		 */
		private boolean is_me;
		private String manager_name;
		private String project_address;
		/**
		 * project_id and template_id are ints defaulting to 0, so an unset id cannot be told apart
		 * from an id of 0.
		 */
		private int project_id;
		private String project_name;
		private int template_id;
		private String title;
		
		public String getContent() {
			return content;
		}
		public String getCreated_at() {
			return created_at;
		}
		public String getHead_pic() {
			return head_pic;
		}
		public int getId() {
			return id;
		}
		public String getManager_name() {
			return manager_name;
		}
		public String getProject_address() {
			return project_address;
		}
		public int getProject_id() {
			return project_id;
		}
		public String getProject_name() {
			return project_name;
		}
		public int getTemplate_id() {
			return template_id;
		}
		public String getTitle() {
			return title;
		}
		/**
		 * The getter name applies the JavaBeans is-prefix rule for booleans to the field name
		 * is_me, giving isIs_me.
		 */
		public boolean isIs_me() {
			return is_me;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}
		public void setHead_pic(String head_pic) {
			this.head_pic = head_pic;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setIs_me(boolean is_me) {
			this.is_me = is_me;
		}
		public void setManager_name(String manager_name) {
			this.manager_name = manager_name;
		}
		public void setProject_address(String project_address) {
			this.project_address = project_address;
		}
		public void setProject_id(int project_id) {
			this.project_id = project_id;
		}
		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}
		public void setTemplate_id(int template_id) {
			this.template_id = template_id;
		}
		public void setTitle(String title) {
			this.title = title;
		}

	}
	
}
