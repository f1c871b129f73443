/*
 * Click handler that closes the red-packet detail screen it was built with by calling finish() on
 * it.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class RedPacketsCloseListener implements View.OnClickListener{
    
    final MedRedPacketsDetailActivity activity;
    
    RedPacketsCloseListener(MedRedPacketsDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
