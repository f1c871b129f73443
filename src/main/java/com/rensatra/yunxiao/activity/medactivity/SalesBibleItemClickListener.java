package com.rensatra.yunxiao.activity.medactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SalesBibleItemClickListener implements AdapterView.OnItemClickListener{
    
    final MedSalesBibleActivity activity;
    
    SalesBibleItemClickListener(MedSalesBibleActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the size of rankList open nothing. Otherwise the row's manager_id
        // is passed to MedMemberDetailActivity.
        if(position < activity.rankList.size()){
            Intent intent = new Intent(activity, MedMemberDetailActivity.class);
            intent.putExtra("manager_id", activity.rankList.get(position).getManager_id());
            activity.startActivity(intent);
        }
    }

}
