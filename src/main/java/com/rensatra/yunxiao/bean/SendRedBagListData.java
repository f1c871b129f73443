/*
 * Describes one project entry, its id, project id, name and logo, together with a nested list of
 * SendRedBagSonData children.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class SendRedBagListData {
	
	private long id;
	private long project_id;
	private String project_name;
	private String project_logo;
	
	/**
	 * son_list is null until setSon_list runs, and getSon_list returns that same list rather than
	 * a copy.
	 */
	private ArrayList<SendRedBagSonData> son_list;

	public long getId() {
		return id;
	}

	public long getProject_id() {
		return project_id;
	}

	public String getProject_logo() {
		return project_logo;
	}

	public String getProject_name() {
		return project_name;
	}

	public ArrayList<SendRedBagSonData> getSon_list() {
		return son_list;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}

	public void setProject_logo(String project_logo) {
		this.project_logo = project_logo;
	}

	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}

	public void setSon_list(ArrayList<SendRedBagSonData> son_list) {
		this.son_list = son_list;
	}

	/**
	 * Prints every field; son_list is rendered through ArrayList.toString, which in turn calls
	 * each child's toString.
	 */
	@Override
	public String toString() {
		return "SendRedBagListData [id=" + id + ", project_id=" + project_id + ", project_name=" + project_name + ", project_logo=" + project_logo + ", son_list=" + son_list + "]";
	}

	
}
