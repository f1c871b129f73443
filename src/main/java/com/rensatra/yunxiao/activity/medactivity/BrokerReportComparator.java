/*
 * Descending comparator for BrokerManagerData that ranks by manager_baobei first, then
 * manager_chengjiao, then manager_tuozhan, each with the highest first.
 */
package com.rensatra.yunxiao.activity.medactivity;

import com.rensatra.yunxiao.bean.BrokerManagerData;

import java.util.Comparator;

class BrokerReportComparator implements Comparator{
    
    final MedSalesBibleActivity activity;
    
    BrokerReportComparator(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    /**
     * dealSign holds the manager_baobei difference here. For example, baobei 3 and 3 with
     * chengjiao 1 and 4 gives 4-1=3, so the second item goes first.
     */
    public int compareReportFirst(BrokerManagerData first,BrokerManagerData second) {
        
        long dealSign = second.getManager_baobei() - first.getManager_baobei();
        long reportSign = 0L;
        long expansionSign = 0L;
                
        if (dealSign == 0){
          reportSign = second.getManager_chengjiao() - first.getManager_chengjiao();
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
        return this.compareReportFirst((BrokerManagerData)lhs, (BrokerManagerData)rhs);
    }
}
