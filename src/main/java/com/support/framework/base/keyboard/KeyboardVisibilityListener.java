/*
 * Layout listener on a window's decor view that infers keyboard visibility from how much of the
 * root view lies outside the visible display frame. It reports the result on every layout pass.
 */
package com.support.framework.base.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.support.common.util.DeviceUtils;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    boolean keyboardShown;

    private final View mView;
    private final KeyboardListener listener;
    private final boolean notFullScreen;

    KeyboardVisibilityListener(View decorView, boolean notFullScreen, KeyboardListener listener) {
        this.mView = decorView;
        this.notFullScreen = notFullScreen;
        this.listener = listener;

        this.keyboardShown = false;
    }

    @Override
    public void onGlobalLayout() {

        Rect r = new Rect();
        mView.getWindowVisibleDisplayFrame(r);
        //根视图高度减去可见区域高度
        int heightDiff = mView.getRootView().getHeight() - (r.bottom - r.top);
        if (!notFullScreen) {
            heightDiff -= DeviceUtils.getStatusBarHeight();
        }
        if ((heightDiff > 0 && !keyboardShown)) {
            keyboardShown = true;
        } else if (heightDiff <= 0 && keyboardShown) {
            keyboardShown = false;
        }

        // Called even when nothing changed, and heightDiff may be negative after the status-bar
        // subtraction.
        listener.onKeyboardChanged(keyboardShown, heightDiff);
    }

}
