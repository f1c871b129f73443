/*
 * Extends BaseRespond with a list of DitchInfo entries in data; the list is null until set, and
 * getData returns that same reference.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.ArrayList;

public class DitchData extends BaseRespond {
    private ArrayList<DitchInfo> data;

    public ArrayList<DitchInfo> getData() {
        return data;
    }

    public void setData(ArrayList<DitchInfo> data) {
        this.data = data;
    }
}
