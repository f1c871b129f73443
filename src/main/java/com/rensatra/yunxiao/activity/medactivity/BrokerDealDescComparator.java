/*
 * Descending comparator for BrokerManagerData: the higher manager_chengjiao comes first, ties fall
 * to manager_baobei, then to manager_tuozhan, each with the highest first.
 */
package com.rensatra.yunxiao.activity.medactivity;

import com.rensatra.yunxiao.bean.BrokerManagerData;

import java.util.Comparator;

class BrokerDealDescComparator implements Comparator {
    
    final MedSalesBibleActivity activity;
    
    BrokerDealDescComparator(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    /**
     * Each step subtracts first from second so larger values sort earlier, and the long difference
     * is cast to int. For example, deals 4 and 4 with reports 2 and 7 give 7-2=5, so the second
     * item goes first. The result is 0 only when all three counts match.
     */
    public int compareDealsDescending(BrokerManagerData first,BrokerManagerData second) {
        
        long dealSign = second.getManager_chengjiao() - first.getManager_chengjiao();
        long reportSign = 0L;
        long expansionSign = 0L;
                
        if (dealSign == 0){
          reportSign = second.getManager_baobei() - first.getManager_baobei();
          if (reportSign == 0){
            expansionSign = second.getManager_tuozhan() - first.getManager_tuozhan();
            if (expansionSign == 0)
            {
              return 0;
            }
            return (int) expansionSign;
          }
          return (int) reportSign;
        }
        return (int) dealSign;
    }
    
    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareDealsDescending((BrokerManagerData)lhs, (BrokerManagerData)rhs);
    }
}
