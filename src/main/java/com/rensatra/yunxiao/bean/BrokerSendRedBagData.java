/*
 * Extends BaseRespond with a single data field carrying a BrokerSendRedBagPosterData, which is
 * null until set.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class BrokerSendRedBagData extends BaseRespond {

    private BrokerSendRedBagPosterData data;

    public BrokerSendRedBagPosterData getData() {
        return data;
    }

    public void setData(BrokerSendRedBagPosterData data) {
        this.data = data;
    }
}
