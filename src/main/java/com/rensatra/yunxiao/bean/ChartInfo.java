/*
 * Extends BaseRespond with one Charts payload in data, which is null until set.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class ChartInfo extends BaseRespond {
    private Charts data;

    public Charts getData() {
        return data;
    }

    public void setData(Charts data) {
        this.data = data;
    }
}
