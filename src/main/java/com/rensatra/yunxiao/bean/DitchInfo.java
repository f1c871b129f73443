/*
 * Holds one entry with id, name, img and url, plus the long counters day_chengjiao,
 * week_chengjiao, month_chengjiao, tuguang, yixiang and chengjiao, all stored unchecked through
 * pass-through accessors. It mirrors BuildingInfo's counters without shoufang or customer_nums. It
 * has no toString override, so logging an instance shows only the class name and hash.
 */
package com.rensatra.yunxiao.bean;

public class DitchInfo {
    /**
     * id and every counter are primitive longs defaulting to 0, so an unset count reads as zero.
     */
    private long id;
    private String name;
    private String img;
    private String url;
    private long day_chengjiao;
    private long week_chengjiao;
    private long month_chengjiao;
    private long tuguang;
    private long yixiang;
    private long chengjiao;

    public long getChengjiao() {
        return chengjiao;
    }

    public long getDay_chengjiao() {
        return day_chengjiao;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public long getMonth_chengjiao() {
        return month_chengjiao;
    }

    public String getName() {
        return name;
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

    /**
     * Setters store negative or any other long values unchanged.
     */
    public void setChengjiao(long chengjiao) {
        this.chengjiao = chengjiao;
    }

    public void setDay_chengjiao(long day_chengjiao) {
        this.day_chengjiao = day_chengjiao;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMonth_chengjiao(long month_chengjiao) {
        this.month_chengjiao = month_chengjiao;
    }

    public void setName(String name) {
        this.name = name;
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
}
