/*
 * Plain record stored in the NET_DATA table by NetDataDao: key is the text primary key, text the
 * stored body and time a nullable number. The no-argument and key-only constructors leave the
 * other fields null, which the DAO writes as SQL NULL.
 */
package com.support.framework.db;

/**
 * 网络数据
 */
public class NetData {

    private String key;
    private String text;
    private Long time;

    public NetData() {
    }

    public NetData(String key) {
        this.key = key;
    }

    public NetData(String key, String text, Long time) {
        this.key = key;
        this.text = text;
        this.time = time;
    }

    public String getKey() {
        return key;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getTime() {
        return time;
    }



}
