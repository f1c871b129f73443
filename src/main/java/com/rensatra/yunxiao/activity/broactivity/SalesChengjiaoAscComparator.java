/*
 * Orders BrokerManagerData by manager_chengjiao, smallest first, for sorting the sales rank list.
 */
package com.rensatra.yunxiao.activity.broactivity;

import com.rensatra.yunxiao.bean.BrokerManagerData;

import java.util.Comparator;

/**
 * 按升序  成交量
 */
class SalesChengjiaoAscComparator implements Comparator {
    final BroSalesBibleActivity activity;

    SalesChengjiaoAscComparator(BroSalesBibleActivity activity) { this.activity = activity; }

    public int compareChengjiao(BrokerManagerData one, BrokerManagerData two) {
        // Counts 5 and 3 give 2, so the 5 sorts after the 3; the difference is cast to int.
        return (int) (one.getManager_chengjiao() - two.getManager_chengjiao());
    }

    @Override
    public int compare(Object o1, Object o2) {
        BrokerManagerData data = (BrokerManagerData) o1;
        BrokerManagerData data2 = (BrokerManagerData) o2;

        return compareChengjiao(data, data2);
    }
}
