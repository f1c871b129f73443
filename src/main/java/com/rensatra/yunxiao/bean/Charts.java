/*
 * Holds chart data as a list of day strings and a separate long array num, plus a nested
 * ConsumerData and three counters: tuguang, yixiang and chengjiao. Nothing here ties the lengths
 * of day and num together.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;
import java.util.Arrays;

public class Charts {
    private ArrayList<String> day;
    /**
     * Declared in C style as long num[], which is the same type as long[]. getNum returns, and
     * setNum stores, the array itself, so writes through either reference are shared.
     */
    private long num[];
    private ConsumerData data;
    private long tuguang;
    private long yixiang;
    private long chengjiao;


    public long getChengjiao() {
        return chengjiao;
    }

    public ConsumerData getData() {
        return data;
    }

    public ArrayList<String> getDay() {
        return day;
    }

    public long[] getNum() {
        return num;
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

    public void setData(ConsumerData data) {
        this.data = data;
    }

    public void setDay(ArrayList<String> day) {
        this.day = day;
    }

    public void setNum(long[] num) {
        this.num = num;
    }

    public void setTuguang(long tuguang) {
        this.tuguang = tuguang;
    }

    public void setYixiang(long yixiang) {
        this.yixiang = yixiang;
    }

    /**
     * Prints only day and num. Arrays.toString renders the array elements and gives null for a
     * null array, while data and the three counters are left out.
     */
    @Override
    public String toString() {
        return "Charts [day=" + day + ", num=" + Arrays.toString(num)
                + "]";
    }
}
