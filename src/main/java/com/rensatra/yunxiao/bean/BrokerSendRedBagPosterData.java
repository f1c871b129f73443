/*
 * Holds five String values, src, qrcode, url, title and desc, with plain getters and setters that
 * store and return them unchanged.
 */
package com.rensatra.yunxiao.bean;

public class BrokerSendRedBagPosterData {

    /**
     * There is no toString override, so printing an instance shows only the class name and
     * identity hash from Object.toString.
     */
    private String src;
    private String qrcode;
    private String url;
    private String title;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
