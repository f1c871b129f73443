/*
 * Search button handler that filters the loaded ranking by broker name. It stores the trimmed
 * search text as the activity's keyword. It then keeps the rows of rankList whose parent_name
 * contains that text, ignoring case, and shows the matches through a new BrokerManagerAdapter.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.text.TextUtils;
import android.view.View;

import com.rensatra.yunxiao.bean.BrokerManagerData;
import com.rensatra.yunxiao.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SalesBibleNameSearchListener implements View.OnClickListener{
    
    final MedSalesBibleActivity activity;
    
    SalesBibleNameSearchListener(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyword = activity.searchEdit.getText().toString().trim();
        // Empty input only shows a toast; the keyword is still stored as empty.
        if (TextUtils.isEmpty(activity.keyword)) {
            ToastUtil.showToast("请输入经纪人名字!");
        } else {
            ArrayList<BrokerManagerData> result = new ArrayList<BrokerManagerData>();
            // With no loaded rows nothing is shown, not even the not-found toast.
            if (activity.rankList != null && activity.rankList.size() > 0) {
                for (int i = 0; i < activity.rankList.size(); i++) {
                    String broName =activity.rankList.get(i).getParent_name(); 
                    if(broName!=null&&broName.toLowerCase(
                            Locale.getDefault()).contains(
                            activity.keyword.toLowerCase())){
                        result.add(activity.rankList.get(i));
                    }
                }
                if (result != null && result.size() > 0) {
                    // rankList itself is left as it is, so the next search again runs over every
                    // loaded row.
                    activity.rankAdapter = new BrokerManagerAdapter(activity, result);
                    activity.listView.setAdapter(activity.rankAdapter);
                } else {
                    ToastUtil.showToast("未找到查询目标!");
                }
            }
        }
    }

}
