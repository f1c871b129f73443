/*
 * Holds three String values, head_img, real_name and company, set and read through pass-through
 * accessors.
 */
package com.rensatra.yunxiao.bean;

public class BrokerUserInfo {

    private String head_img;
    private String real_name;
    private String company;

    public String getCompany() {
        return company;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * Prints all three fields; null ones appear as the text null.
     */
    @Override
    public String toString() {
        return "BrokerUserInfo [head_img=" + head_img + ", real_name=" + real_name + ", company=" + company + "]";
    }
}
