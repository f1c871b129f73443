/*
 * Holds one page of BrokerProjectDetailListItem records together with the paging numbers total,
 * per_page, current_page, last_page, from and to.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class BrokerProjectDetailList {

	/**
	 * The paging values are stored exactly as given; nothing here checks them against each other
	 * or against the size of data.
	 */
	private long total;
	private long per_page;
	private long current_page;
	private long last_page;
	private long from;
	private long to;
	private ArrayList<BrokerProjectDetailListItem> data;

	public long getCurrent_page() {
		return current_page;
	}

	public ArrayList<BrokerProjectDetailListItem> getData() {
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

	public void setData(ArrayList<BrokerProjectDetailListItem> data) {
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

	@Override
	public String toString() {
		// data is printed through ArrayList.toString, which calls toString on each item, and shows
		// "null" if the list was never set.
		return "BrokerProjectDetailList [total=" + total + ", per_page="
				+ per_page + ", current_page=" + current_page + ", last_page="
				+ last_page + ", from=" + from + ", to=" + to + ", data="
				+ data + "]";
	}

}
