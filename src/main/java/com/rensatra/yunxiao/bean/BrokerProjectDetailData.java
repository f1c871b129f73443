/*
 * Combines a Charts object with a BrokerProjectDetailList page of items; both are null until set.
 */
package com.rensatra.yunxiao.bean;

public class BrokerProjectDetailData {

	private Charts charts;

	private BrokerProjectDetailList data;

	public Charts getCharts() {
		return charts;
	}

	public BrokerProjectDetailList getData() {
		return data;
	}

	public void setCharts(Charts charts) {
		this.charts = charts;
	}

	public void setData(BrokerProjectDetailList data) {
		this.data = data;
	}

}
