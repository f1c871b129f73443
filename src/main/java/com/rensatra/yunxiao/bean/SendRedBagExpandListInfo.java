/*
 * Extends BaseRespond and carries a list of SendRedBagListData; getData returns the stored list
 * itself, so changes to it show through this object.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.ArrayList;

public class SendRedBagExpandListInfo extends  BaseRespond{
	
	
	
	private ArrayList<SendRedBagListData> data;

	public ArrayList<SendRedBagListData> getData() {
		return data;
	}

	public void setData(ArrayList<SendRedBagListData> data) {
		this.data = data;
	}
	
	
	
}
