/*
 * Ascending comparator over the deal counts (manager_chengjiao) of BrokerManagerData, for ordering
 * the sales ranking.
 */
package com.rensatra.yunxiao.activity.medactivity;

import com.rensatra.yunxiao.bean.BrokerManagerData;

import java.util.Comparator;

class BrokerDealAscComparator implements Comparator {
    
    final MedSalesBibleActivity activity;
    
    BrokerDealAscComparator(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    /**
     * Returns first minus second, cast to int, so fewer deals sort first; 3 against 5 gives -2.
     * Equal counts give 0 with no tiebreak.
     */
    public int compareDealsAscending(BrokerManagerData first, BrokerManagerData second) {
        int sign=(int) (first.getManager_chengjiao() - second.getManager_chengjiao());
        return sign;
    }
    
    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareDealsAscending((BrokerManagerData)lhs, (BrokerManagerData)rhs);
    }
}
