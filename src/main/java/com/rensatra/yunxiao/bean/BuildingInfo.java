/*
 * Holds one project's summary: its id, name, image and url, plus the long counters customer_nums,
 * day_chengjiao, week_chengjiao, month_chengjiao, tuguang, yixiang, shoufang and chengjiao. Each
 * counter is stored independently through its setter, and none is computed from another here. As a
 * result, day_chengjiao, week_chengjiao and month_chengjiao can hold any combination of values.
 * DitchInfo carries the same counters except shoufang and customer_nums.
 */
package com.rensatra.yunxiao.bean;

public class BuildingInfo {
    private long project_id;
    private String project_name;
    private String project_img;
    /**
     * All counters are primitive longs defaulting to 0, so a missing count and a real zero look
     * the same; negative values are stored as given.
     */
    private long customer_nums;
    private String url;
    private long day_chengjiao;
    private long week_chengjiao;
    private long month_chengjiao;
    private long tuguang;
    private long yixiang;
    private long shoufang;
    private long chengjiao;

    public long getChengjiao() {
        return chengjiao;
    }

    public long getCustomer_nums() {
        return customer_nums;
    }

    public long getDay_chengjiao() {
        return day_chengjiao;
    }

    public long getMonth_chengjiao() {
        return month_chengjiao;
    }

    public long getProject_id() {
        return project_id;
    }

    public String getProject_img() {
        return project_img;
    }

    public String getProject_name() {
        return project_name;
    }

    public long getShoufang() {
        return shoufang;
    }

    public long getTuguang() {
        return tuguang;
    }

    public String getUrl() {
        return url;
    }

    public long getWeek_chengjiao() {
        return week_chengjiao;
    }

    public long getYixiang() {
        return yixiang;
    }

    public void setChengjiao(long chengjiao) {
        this.chengjiao = chengjiao;
    }

    public void setCustomer_nums(long customer_nums) {
        this.customer_nums = customer_nums;
    }

    public void setDay_chengjiao(long day_chengjiao) {
        this.day_chengjiao = day_chengjiao;
    }

    public void setMonth_chengjiao(long month_chengjiao) {
        this.month_chengjiao = month_chengjiao;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public void setProject_img(String project_img) {
        this.project_img = project_img;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setShoufang(long shoufang) {
        this.shoufang = shoufang;
    }

    public void setTuguang(long tuguang) {
        this.tuguang = tuguang;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeek_chengjiao(long week_chengjiao) {
        this.week_chengjiao = week_chengjiao;
    }

    public void setYixiang(long yixiang) {
        this.yixiang = yixiang;
    }

    /**
     * Prints all twelve fields in declaration order.
     */
    @Override
    public String toString() {
        return "BuildingInfo [project_id=" + project_id + ", project_name=" + project_name + ", project_img="
                + project_img + ", customer_nums=" + customer_nums + ", url=" + url + ", day_chengjiao=" +
                day_chengjiao + ", week_chengjiao=" + week_chengjiao + ", month_chengjiao=" + month_chengjiao
                + ", tuguang=" + tuguang + ", yixiang=" + yixiang + ", shoufang=" + shoufang + ", chengjiao="
                + chengjiao + "]";
    }
}
