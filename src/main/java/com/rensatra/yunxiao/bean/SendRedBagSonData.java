/*
 * Holds one child item of the kind listed in SendRedBagListData.son_list: four long values and
 * five strings with plain getters and setters, plus a toString covering all nine fields.
 */
package com.rensatra.yunxiao.bean;

public class SendRedBagSonData {
	/**
	 * id, bonus_money, gold_money and num are whole-number longs that start at 0, so a 0 amount
	 * and an unset amount look the same.
	 */
	private long id ,bonus_money,gold_money,num;

	/**
	 * start_time and end_time are stored as text; no check makes start_time come before end_time.
	 */
	private String title, house_type, start_time, end_time,url;

	public long getBonus_money() {
		return bonus_money;
	}

	public String getEnd_time() {
		return end_time;
	}

	public long getGold_money() {
		return gold_money;
	}

	public String getHouse_type() {
		return house_type;
	}

	public long getId() {
		return id;
	}

	public long getNum() {
		return num;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setBonus_money(long bonus_money) {
		this.bonus_money = bonus_money;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setGold_money(long gold_money) {
		this.gold_money = gold_money;
	}

	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setNum(long num) {
		this.num = num;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Output order is id, title, the two money fields, num, then house_type, the times and url.
	 */
	@Override
	public String toString() {
		return "SendRedBagSonData [id=" + id + ", title=" + title + ", bonus_money=" + bonus_money + ", gold_money=" + gold_money + ", num=" + num + ", house_type=" + house_type + ", start_time="
				+ start_time + ", end_time=" + end_time + ", url=" + url + "]";
	}
	

}
