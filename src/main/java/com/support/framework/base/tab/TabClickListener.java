/*
 * Click handler bound to one tab index that jumps the owning TabFrag's pager straight to that page
 * without a smooth scroll.
 */
package com.support.framework.base.tab;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

    final TabFrag frag;

    private int index;

    public TabClickListener(TabFrag frag, int index) {
        this.frag = frag;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        frag.selectTab(index, false);
    }

}
