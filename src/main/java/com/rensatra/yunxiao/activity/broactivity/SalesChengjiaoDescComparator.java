/*
 * Orders BrokerManagerData by manager_chengjiao, largest first, for sorting the sales rank list.
 */
package com.rensatra.yunxiao.activity.broactivity;

import com.rensatra.yunxiao.bean.BrokerManagerData;

import java.util.Comparator;

/**
 * 按降序  成交量
 */
class SalesChengjiaoDescComparator implements Comparator {
    final BroSalesBibleActivity activity;

    SalesChengjiaoDescComparator(BroSalesBibleActivity activity) { this.activity = activity; }

    public int compareChengjiao(BrokerManagerData one, BrokerManagerData two) {
        // Counts 5 and 3 give -2, so the 5 sorts before the 3; the difference is cast to int.
        return (int) (two.getManager_chengjiao() - one.getManager_chengjiao());
    }

    @Override
    public int compare(Object o1, Object o2) {
        BrokerManagerData data = (BrokerManagerData) o1;
        BrokerManagerData data2 = (BrokerManagerData) o2;

        return compareChengjiao(data, data2);
    }
}
