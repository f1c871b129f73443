package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

/**
 * Response carrying one project's detail list data.
 */
public class ProjectListData extends BaseRespond {

	private ListData data;

	public ListData getData() {
		return data;
	}

}
