package com.rensatra.yunxiao.bean;

/**
 * One channel (ditch) of the developer's channel list.
 */
public class ChannelData {

	private long id;

	private String name;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
