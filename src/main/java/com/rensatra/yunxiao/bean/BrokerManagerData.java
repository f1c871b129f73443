/*
 * Plain holder for one entry of BrokerManagerRankList's manager_rank_data: four long values plus a
 * parent name and picture string.
 */
package com.rensatra.yunxiao.bean;

public class BrokerManagerData {

	/**
	 * The long fields default to 0 when never set, so a missing value and a real 0 look the same.
	 */
	private long manager_baobei;
	private long manager_chengjiao;
	private long manager_id;
	private long manager_tuozhan;
	/**
	 * The two parent_ strings default to null, so callers reading them need a null check.
	 */
	private String parent_head_pic;
	private String parent_name;

	public long getManager_baobei() {
		return manager_baobei;
	}

	public long getManager_chengjiao() {
		return manager_chengjiao;
	}

	public long getManager_id() {
		return manager_id;
	}

	public long getManager_tuozhan() {
		return manager_tuozhan;
	}

	public String getParent_head_pic() {
		return parent_head_pic;
	}

	public String getParent_name() {
		return parent_name;
	}

	public void setManager_baobei(long manager_baobei) {
		this.manager_baobei = manager_baobei;
	}

	public void setManager_chengjiao(long manager_chengjiao) {
		this.manager_chengjiao = manager_chengjiao;
	}

	public void setManager_id(long manager_id) {
		this.manager_id = manager_id;
	}

	public void setManager_tuozhan(long manager_tuozhan) {
		this.manager_tuozhan = manager_tuozhan;
	}

	public void setParent_head_pic(String parent_head_pic) {
		this.parent_head_pic = parent_head_pic;
	}

	public void setParent_name(String parent_name) {
		this.parent_name = parent_name;
	}

}
