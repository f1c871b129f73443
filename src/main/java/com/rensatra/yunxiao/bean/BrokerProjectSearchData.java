/*
 * Holds one search result entry as plain fields, with pass-through getters and setters that store
 * values unchecked. It is the element type of the list in BrokerProjectListData. It implements
 * Serializable, and every field is a primitive or a String. Compared with
 * BrokerProjectDetailListItem, it adds num, logo, province, city and uid and lacks, among others,
 * end_at, end_time, mobile and money_id.
 */
package com.rensatra.yunxiao.bean;

import java.io.Serializable;

public class BrokerProjectSearchData implements Serializable {
    /**
     * num, project_id, id, uid and type_id are primitive longs, so an entry whose value was never
     * set reports 0.
     */
    private long num;
    private String logo;
    private long project_id;
    private String project_name;
    private String province;
    private String city;
    private long id;
    private long uid;
    private String real_name;
    private String nickname;
    private String head_pic;
    /**
     * status and type are free-form strings and type_id is a separate long; nothing here keeps
     * them consistent.
     */
    private String status;
    private String type;
    private String created_at;
    private long type_id;
    private String url;
    /**
     * is_update and is_show_report are ints defaulting to 0, with no range enforced.
     */
    private int is_update;
    private int is_show_report;
    private String consumer_name;

    public String getCity() {
        return city;
    }

    public String getConsumer_name() {
        return consumer_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public long getId() {
        return id;
    }

    public int getIs_show_report() {
        return is_show_report;
    }

    public int getIs_update() {
        return is_update;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public long getNum() {
        return num;
    }

    public long getProject_id() {
        return project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProvince() {
        return province;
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

    public long getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters assign values as given; a null String is accepted and later returned by the getter.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setConsumer_name(String consumer_name) {
        this.consumer_name = consumer_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_show_report(int is_show_report) {
        this.is_show_report = is_show_report;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only num, logo, project_id, project_name, province and city appear in the output. The other
     * 13 fields are omitted, so logging an instance hides its id, uid, status and created_at.
     */
    @Override
    public String toString() {
        return "BrokerProjectSearchData [num=" + num + ", logo=" + logo + ", project_id=" + project_id
                + ", project_name=" + project_name + ", province=" + province + ", " +
                "city=" + city + "]";
    }
}
