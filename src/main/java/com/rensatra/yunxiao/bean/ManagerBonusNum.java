/*
 * Holds manager bonus figures as eleven long values: running totals, per-day figures and a project
 * count. Each field has its own getter and setter. No method adds the parts into
 * manager_bonus_total or the _day fields into manager_bonus_total_day, so callers must set each
 * total themselves. toString is the only method that reads more than one field.
 */
package com.rensatra.yunxiao.bean;

public class ManagerBonusNum {
	
	/**
	 * A long holds values up to 9223372036854775807, well past the int limit of 2147483647, and
	 * each field starts at 0 on a fresh instance.
	 */
	private long manager_bonus_laifang;
	private long manager_bonus_total;
	private long manager_bonus_tuozhan;
	private long manager_bonus_baobei;
	private long manager_bonus_chengjiao;
	private long project_total;
	private long manager_bonus_tuozhan_day;
	private long manager_bonus_baobei_day;
	private long manager_bonus_chengjiao_day;
	private long manager_bonus_total_day;
	
	/**
	 * Kept apart from the other ten fields and left out of toString, so its value never appears in
	 * log output.
	 */
	private long manager_bonus_chengjiao_all;
	
	
	public long getManager_bonus_chengjiao_all() {
		return manager_bonus_chengjiao_all;
	}
	/**
	 * The parameter name differs from the field name, which is why the assignment needs no this.
	 * prefix.
	 */
	public void setManager_bonus_chengjiao_all(long managerBonusChengjiaoAll) {
		manager_bonus_chengjiao_all = managerBonusChengjiaoAll;
	}
	public long getManager_bonus_baobei() {
		return manager_bonus_baobei;
	}
	public long getManager_bonus_baobei_day() {
		return manager_bonus_baobei_day;
	}
	public long getManager_bonus_chengjiao() {
		return manager_bonus_chengjiao;
	}
	public long getManager_bonus_chengjiao_day() {
		return manager_bonus_chengjiao_day;
	}
	public long getManager_bonus_laifang() {
		return manager_bonus_laifang;
	}
	public long getManager_bonus_total() {
		return manager_bonus_total;
	}
	public long getManager_bonus_total_day() {
		return manager_bonus_total_day;
	}
	public long getManager_bonus_tuozhan() {
		return manager_bonus_tuozhan;
	}
	public long getManager_bonus_tuozhan_day() {
		return manager_bonus_tuozhan_day;
	}
	public long getProject_total() {
		return project_total;
	}
	public void setManager_bonus_baobei(long manager_bonus_baobei) {
		this.manager_bonus_baobei = manager_bonus_baobei;
	}
	public void setManager_bonus_baobei_day(long manager_bonus_baobei_day) {
		this.manager_bonus_baobei_day = manager_bonus_baobei_day;
	}
	public void setManager_bonus_chengjiao(long manager_bonus_chengjiao) {
		this.manager_bonus_chengjiao = manager_bonus_chengjiao;
	}
	public void setManager_bonus_chengjiao_day(long manager_bonus_chengjiao_day) {
		this.manager_bonus_chengjiao_day = manager_bonus_chengjiao_day;
	}
	public void setManager_bonus_laifang(long manager_bonus_laifang) {
		this.manager_bonus_laifang = manager_bonus_laifang;
	}
	public void setManager_bonus_total(long manager_bonus_total) {
		this.manager_bonus_total = manager_bonus_total;
	}
	public void setManager_bonus_total_day(long manager_bonus_total_day) {
		this.manager_bonus_total_day = manager_bonus_total_day;
	}
	public void setManager_bonus_tuozhan(long manager_bonus_tuozhan) {
		this.manager_bonus_tuozhan = manager_bonus_tuozhan;
	}
	public void setManager_bonus_tuozhan_day(long manager_bonus_tuozhan_day) {
		this.manager_bonus_tuozhan_day = manager_bonus_tuozhan_day;
	}
	public void setProject_total(long project_total) {
		this.project_total = project_total;
	}
	/**
	 * Lists ten fields in a fixed order that differs from the declaration order; on a fresh
	 * instance the result begins "ManagerBonusNum [manager_bonus_total=0, manager_bonus_tuozhan=0"
	 * and every value is 0, because long fields default to 0.
	 */
	@Override
	public String toString() {
		return "ManagerBonusNum [manager_bonus_total=" + manager_bonus_total
				+ ", manager_bonus_tuozhan=" + manager_bonus_tuozhan
				+ ", manager_bonus_baobei=" + manager_bonus_baobei
				+ ", manager_bonus_laifang=" + manager_bonus_laifang
				+ ", manager_bonus_chengjiao=" + manager_bonus_chengjiao
				+ ", project_total=" + project_total
				+ ", manager_bonus_tuozhan_day=" + manager_bonus_tuozhan_day
				+ ", manager_bonus_baobei_day=" + manager_bonus_baobei_day
				+ ", manager_bonus_chengjiao_day="
				+ manager_bonus_chengjiao_day + ", manager_bonus_total_day="
				+ manager_bonus_total_day + "]";
	}
}
