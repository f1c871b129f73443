/*
 * Holds a project_name and three counters alongside a nested Charts object that has its own
 * tuguang, yixiang and chengjiao fields.
 */
package com.rensatra.yunxiao.bean;

public class ChartsData {
    private long tuguang;
    private long yixiang;
    private long chengjiao;
    private String project_name;
    /**
     * The outer counters and those inside data are set separately; nothing here copies or compares
     * them, so they can differ.
     */
    private Charts data;

    public long getChengjiao() {
        return chengjiao;
    }

    public Charts getData() {
        return data;
    }

    public String getProject_name() {
        return project_name;
    }

    public long getTuguang() {
        return tuguang;
    }

    public long getYixiang() {
        return yixiang;
    }

    public void setChengjiao(long chengjiao) {
        this.chengjiao = chengjiao;
    }

    public void setData(Charts data) {
        this.data = data;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setTuguang(long tuguang) {
        this.tuguang = tuguang;
    }

    public void setYixiang(long yixiang) {
        this.yixiang = yixiang;
    }

    /**
     * Includes data through Charts.toString, which shows only its day and num values.
     */
    @Override
    public String toString() {
        return "ChartsData [tuguang=" + tuguang + ", yixiang=" + yixiang + ", chengjiao=" + chengjiao
                + ", project_name=" + project_name + ", data=" + data + "]";
    }
}
