/*
 * Holds one row of detailed project data as plain fields, read and written only through matching
 * getters and setters that store and return values without checks or conversion. Time values such
 * as created_at, end_at, end_time and updated_at are kept as raw Strings. Flag-like values such as
 * is_update, is_past and is_show_report are kept as ints, so callers interpret both kinds. It
 * implements Serializable, and every field is a primitive or a String, so Java serialization can
 * write an instance as a whole. toString reports only some of the fields.
 */
package com.rensatra.yunxiao.bean;

import java.io.Serializable;

/**
 * 项目详情分页数据
 *
 */
public class BrokerProjectDetailListItem implements Serializable {
    /**
     * Field names use snake_case, and the accessors keep the same spelling (getCreated_at), so any
     * code that maps keys by field or accessor name depends on these exact names. Numeric fields
     * are primitives, so a value never set reads as 0 rather than null, and an absent id cannot be
     * told from an id of 0.
     */
    private long id;
    /**
     * status is a String while log_status is an int; the two are stored separately and nothing
     * here links them.
     */
    private String status;
    private String nickname;
    private String real_name;
    /**
     * created_at and the other time values are unparsed strings; any ordering or comparison must
     * be done by the caller after parsing.
     */
    private String created_at;
    private String end_at;
    private String head_pic;
    private String project_name;
    private String type;
    private String house_type;
    private String url;
    private int log_status;
    private String end_time;
    /**
     * is_update, is_past and is_show_report default to 0, and no method restricts them to
     * particular values.
     */
    private int is_update;
    private String consumer_name;
    private String mobile;
    private long project_id;
    private String updated_at;
    private long cuid;
    private long type_id;
    private long admin_id;
    private long money_id;
    private int is_past;
    private int is_show_report;

    /**
     * Getters return the stored value directly; for String fields this is the same reference that
     * was set, possibly null.
     */
    public long getAdmin_id() {
        return admin_id;
    }

    public String getConsumer_name() {
        return consumer_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getCuid() {
        return cuid;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getHouse_type() {
        return house_type;
    }

    public long getId() {
        return id;
    }

    public int getIs_past() {
        return is_past;
    }

    public int getIs_show_report() {
        return is_show_report;
    }

    public int getIs_update() {
        return is_update;
    }

    public int getLog_status() {
        return log_status;
    }

    public String getMobile() {
        return mobile;
    }

    public long getMoney_id() {
        return money_id;
    }

    public String getNickname() {
        return nickname;
    }

    public long getProject_id() {
        return project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public long getType_id() {
        return type_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUrl() {
        return url;
    }


    /**
     * Setters assign without validation, so null, empty or negative values are stored as given and
     * later returned unchanged.
     */
    public void setAdmin_id(long admin_id) {
        this.admin_id = admin_id;
    }

    public void setConsumer_name(String consumer_name) {
        this.consumer_name = consumer_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCuid(long cuid) {
        this.cuid = cuid;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_past(int is_past) {
        this.is_past = is_past;
    }

    public void setIs_show_report(int is_show_report) {
        this.is_show_report = is_show_report;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public void setLog_status(int log_status) {
        this.log_status = log_status;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney_id(long money_id) {
        this.money_id = money_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds a bracketed name=value list from 13 of the 24 fields. It leaves out end_time,
     * is_update, mobile, project_id, updated_at, cuid, type_id, admin_id, money_id, is_past and
     * is_show_report, and it prints type after house_type. A null String field appears as the text
     * null because string concatenation converts it.
     */
    @Override
    public String toString() {
        return "BrokerProjectDetailListItem [id=" + id + ", status=" + status
                + ", nickname=" + nickname + ", real_name=" + real_name
                + ", created_at=" + created_at
                + ", end_at=" + end_at + ", head_pic="
                + head_pic + ", project_name="
                + project_name + ", house_type=" + house_type
                + ", type=" + type + ", log_status="
                + log_status + ", url=" + url + ", consumer_name=" + consumer_name + "]";
    }
}
