package com.rensatra.yunxiao.bean;

/**
 * One row of the today-increased lists: a project (or a channel of a project) with the counts added
 * today, this week, this month and in all.
 */
public class SumProjectData {

	private long id;

	private long project_id;

	private long co_id;

	private String name;

	private String img;

	private long day;

	private long week;

	private long month;

	private long all;

	public long getId() {
		return id;
	}

	public long getProject_id() {
		return project_id;
	}

	public long getCo_id() {
		return co_id;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public long getDay() {
		return day;
	}

	public long getWeek() {
		return week;
	}

	public long getMonth() {
		return month;
	}

	public long getAll() {
		return all;
	}

}
