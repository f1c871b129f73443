/*
 * Pairs chart data with a list of MangerListData rows in one mutable holder.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class MediationListData {
	
	private ChartsData charts;
	private ArrayList<MangerListData> manager_lists;
	
	
	public ChartsData getCharts() {
		return charts;
	}
	public ArrayList<MangerListData> getManager_lists() {
		return manager_lists;
	}
	public void setCharts(ChartsData charts) {
		this.charts = charts;
	}
	public void setManager_lists(ArrayList<MangerListData> manager_lists) {
		this.manager_lists = manager_lists;
	}
	/**
	 * String concatenation prints a null list as null and an empty one as [], and prints each row
	 * through its own toString.
	 */
	@Override
	public String toString() {
		return "MediationListData [charts=" + charts + ", manager_lists="
				+ manager_lists + "]";
	}
}
