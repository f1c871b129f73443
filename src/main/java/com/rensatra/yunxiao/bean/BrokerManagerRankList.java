/*
 * Pairs a title with an ArrayList of BrokerManagerData; the list is stored and handed back as the
 * same reference, so edits through either side are shared.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class BrokerManagerRankList {

	private ArrayList<BrokerManagerData> manager_rank_data;
	private String title;

	public ArrayList<BrokerManagerData> getManager_rank_data() {
		return manager_rank_data;
	}

	public String getTitle() {
		return title;
	}

	public void setManager_rank_data(
			ArrayList<BrokerManagerData> manager_rank_data) {
		this.manager_rank_data = manager_rank_data;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
