/*
 * Click listener that finishes the activity held by its TitleBar, giving the title bar its default
 * back action.
 */
package com.support.framework.helper;

import android.view.View;

/**
 * 返回按钮 点击监听
 *
 */

class BackClickListener implements View.OnClickListener {
    final TitleBar titleBar;

    BackClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        titleBar.activity.finish();
    }
}
