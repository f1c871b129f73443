/*
 * Closes the red-bag screen when its back control is clicked, by finishing the activity it was
 * given.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

class BoxRedBagBackListener implements View.OnClickListener{

    final BoxRedBagActivity activity;

   BoxRedBagBackListener(BoxRedBagActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
