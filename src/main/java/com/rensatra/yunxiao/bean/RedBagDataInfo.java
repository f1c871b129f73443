/*
 * Groups two RedBagData records, data and info, with a list of TimeLog entries; getters return the
 * same references the setters stored.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class RedBagDataInfo {
	
	private RedBagData data;
	
	private RedBagData info;

	private ArrayList<TimeLog> log;

	public RedBagData getData() {
		return data;
	}

	public RedBagData getInfo() {
		return info;
	}

	public ArrayList<TimeLog> getLog() {
		return log;
	}

	public void setData(RedBagData data) {
		this.data = data;
	}

	public void setInfo(RedBagData info) {
		this.info = info;
	}

	public void setLog(ArrayList<TimeLog> log) {
		this.log = log;
	}

	/**
	 * Prints data and log only; info is not included.
	 */
	@Override
	public String toString() {
		return "RedBagDataInfo [data=" + data + ", log=" + log + "]";
	}
	
	
	
	
	
}
