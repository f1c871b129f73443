/*
 * Enumerates network kinds, each with a display label and an integer code rising from 0 for no
 * network to 4 for WiFi. The setters change the single shared enum constant, so a new label or
 * code is seen everywhere in the process.
 */
package com.support.framework.broadcast;

/** 网络类型. */
public enum NetworkType {
    /** 无网络. */
    NONET("无网", 0),

    /** 2G网络. */
    G2("2G", 1),

    /** 3G网络. */
    G3("3G", 2),

    /** 4G网络. */
    G4("4G", 3),

    /** WiFi网络. */
    WIFI("Wifi", 4);

    private String label;
    private int code;

    private NetworkType(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCode() {
        return code;
    }

}
