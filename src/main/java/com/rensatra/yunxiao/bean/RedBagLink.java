/*
 * Holds two strings, manager_share and project_id; project_id is text here, unlike the long
 * project_id in the other beans.
 */
package com.rensatra.yunxiao.bean;

public class RedBagLink {
	
	private String manager_share;
	
	private String project_id;

	public String getManager_share() {
		return manager_share;
	}

	public String getProject_id() {
		return project_id;
	}

	public void setManager_share(String manager_share) {
		this.manager_share = manager_share;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}
	

}
