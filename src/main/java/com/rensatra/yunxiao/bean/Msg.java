/*
 * Holds one page of messages along with its paging counters total, per_page, current_page,
 * last_page, from and to. Nothing ties the counters together: setting total to 45 and per_page to
 * 20 leaves last_page at 0 rather than 3, so each counter must be set explicitly.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class Msg {
	
	private long total;
	private long per_page;
	private long current_page;
	private long last_page;
	private long from;
	private long to;
	private ArrayList<MyMsgDataListItem> data;
	
	
	public long getCurrent_page() {
		return current_page;
	}
	public ArrayList<MyMsgDataListItem> getData() {
		return data;
	}
	public long getFrom() {
		return from;
	}
	public long getLast_page() {
		return last_page;
	}
	public long getPer_page() {
		return per_page;
	}
	public long getTo() {
		return to;
	}
	public long getTotal() {
		return total;
	}
	public void setCurrent_page(long current_page) {
		this.current_page = current_page;
	}
	public void setData(ArrayList<MyMsgDataListItem> data) {
		this.data = data;
	}
	public void setFrom(long from) {
		this.from = from;
	}
	public void setLast_page(long last_page) {
		this.last_page = last_page;
	}
	public void setPer_page(long per_page) {
		this.per_page = per_page;
	}
	public void setTo(long to) {
		this.to = to;
	}
	public void setTotal(long total) {
		this.total = total;
	}

}
