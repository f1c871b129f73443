/*
 * Click handler that closes the red-packet detail screen it was built with by calling finish() on
 * that activity.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class AnotherRedPacketsCloseListener implements View.OnClickListener{
    
    final MedRedPacketsDetailAnotherActivity activity;
    
    AnotherRedPacketsCloseListener(MedRedPacketsDetailAnotherActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
