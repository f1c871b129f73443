/*
 * Descending comparator for BrokerManagerData that ranks by manager_tuozhan first, then
 * manager_chengjiao, then manager_baobei, each with the highest first.
 */
package com.rensatra.yunxiao.activity.medactivity;

import com.rensatra.yunxiao.bean.BrokerManagerData;

import java.util.Comparator;

class BrokerExpansionComparator implements Comparator {
    
    final MedSalesBibleActivity activity;
    
    BrokerExpansionComparator(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    /**
     * Here dealSign holds the manager_tuozhan difference, reportSign the manager_chengjiao one and
     * expansionSign the manager_baobei one. For example, tuozhan 6 and 2 gives 2-6=-4, so the
     * first item sorts earlier.
     */
    public int compareExpansionFirst(BrokerManagerData first,BrokerManagerData second) {
        
        long dealSign = second.getManager_tuozhan() - first.getManager_tuozhan();
        long reportSign = 0L;
        long expansionSign = 0L;
                
        if (dealSign == 0){
          reportSign = second.getManager_chengjiao() - first.getManager_chengjiao();
          if (reportSign == 0){
            expansionSign = second.getManager_baobei() - first.getManager_baobei();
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
        return this.compareExpansionFirst((BrokerManagerData)lhs, (BrokerManagerData)rhs);
    }
}
