/*
 * Click handler bound to one list position: on each click it forwards the clicked view's id and
 * that position to the adapter's setTitleBarState.
 */
package com.support.framework.base;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final TemplateListAdapter adapter;
    private int position;

    public PositionClickListener(TemplateListAdapter templateListAdapter, int position) {
        adapter = templateListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.setTitleBarState(view.getId(), position);
    }
}
