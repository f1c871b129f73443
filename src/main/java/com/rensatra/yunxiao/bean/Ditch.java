package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.ArrayList;

/**
 * Response carrying the developer's channel (ditch) list.
 */
public class Ditch extends BaseRespond {

	private ArrayList<ChannelData> data;

	public ArrayList<ChannelData> getData() {
		return data;
	}

}
