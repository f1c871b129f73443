package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

/**
 * Response carrying one customer registration record.
 */
public class ReportInfo extends BaseRespond {

	private ReportData data;

	public ReportData getData() {
		return data;
	}

}
