/*
 * Bridges pull gestures to BoxFrag: a pull may start only when the content can be pulled down, and
 * starting one reloads the box list without the first-load indicator.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class BoxRefreshHandler implements PtrHandler {
    final BoxFrag boxFrag;

    BoxRefreshHandler(BoxFrag boxFrag) {
        this.boxFrag = boxFrag;
    }

    @Override
    public boolean checkCanDoRefresh(
            final PtrFrameLayout frame, final View content, final View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        boxFrag.loadData(false);
    }
}
