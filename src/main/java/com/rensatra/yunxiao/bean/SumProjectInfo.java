/*
 * Extends BaseRespond and carries a list of SumProjectData, which getData returns as the stored
 * list itself.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.ArrayList;

public class SumProjectInfo extends BaseRespond {
	
	private ArrayList<SumProjectData> data;

	
	public ArrayList<SumProjectData> getData() {
		return data;
	}

	public void setData(ArrayList<SumProjectData> data) {
		this.data = data;
	}
	
	

}
