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
        // Positions at or past the rows shown (the footer) open nothing. Otherwise the row's
        // manager_id is passed to MedMemberDetailActivity.
        if(activity.rankAdapter != null && position < activity.rankAdapter.items.size()){
            Intent intent = new Intent(activity, MedMemberDetailActivity.class);
            intent.putExtra("manager_id", activity.rankAdapter.items.get(position).getManager_id());
            activity.startActivity(intent);
        }
    }

}
