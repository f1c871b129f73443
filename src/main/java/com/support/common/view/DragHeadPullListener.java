package com.support.common.view;

/**
 * pullScale is |offset| / head height. For example, 60 of 120 px gives 0.5.
 */
public interface DragHeadPullListener {
    /**
     * till the layout is pulled to max, pullScale will be 1.0f, otherwise
     * 0.0f ~ 1.0f
     */
    void onPull(float pullScale);
}
