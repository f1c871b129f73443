/*
 * Wraps a list of ProjectInfo entries in BaseRespond; data stays null until setData runs.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.ArrayList;

public class ProjectData extends BaseRespond {
	private ArrayList<ProjectInfo> data;

	public ArrayList<ProjectInfo> getData() {
		return data;
	}

	public void setData(ArrayList<ProjectInfo> data) {
		this.data = data;
	}
}
