/*
 * Receives the keyboard state and height computed on each layout pass.
 */
package com.support.framework.base.keyboard;

public interface KeyboardListener {

    void onKeyboardChanged(boolean isShow, int keyboardHeight);
}
