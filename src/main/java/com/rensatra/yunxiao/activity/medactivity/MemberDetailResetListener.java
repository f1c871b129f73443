/*
 * Reset control for the member detail screen: it sets paging back to page 1 and projectType to 0,
 * shows the progress bar and requests the project list again.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;

class MemberDetailResetListener implements View.OnClickListener{
    
    final MedMemberDetailActivity activity;
    
    MemberDetailResetListener(MedMemberDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
        activity.projectType = 0;
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.requestProjectList();
    }

}
