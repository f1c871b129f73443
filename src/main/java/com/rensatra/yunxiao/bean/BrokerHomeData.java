/*
 * Holds a ManagerBonusNum object and a project id string, with a toString that prints both.
 */
package com.rensatra.yunxiao.bean;

public class BrokerHomeData {

	private ManagerBonusNum manager_bonus_num;
	private String project_id;

	public ManagerBonusNum getManager_bonus_num() {
		return manager_bonus_num;
	}

	public String getProject_id() {
		return project_id;
	}

	public void setManager_bonus_num(ManagerBonusNum manager_bonus_num) {
		this.manager_bonus_num = manager_bonus_num;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	@Override
	public String toString() {
		// manager_bonus_num is rendered through its own toString, or as "null" when unset.
		return "BrokerHomeData [manager_bonus_num=" + manager_bonus_num
				+ ", project_id=" + project_id + "]";
	}

}
