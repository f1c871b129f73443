/*
 * ListView that swallows move events so dragging never scrolls it.
 */
package com.rensatra.yunxiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 去除了listview的滑动效果
 */
public class NoSlippingListView extends ListView {

    public NoSlippingListView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoSlippingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlippingListView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Move events return true without reaching the list, so no scroll starts; taps and other
        // actions pass through normally.
        return ev.getAction() == MotionEvent.ACTION_MOVE || super.dispatchTouchEvent(ev);
    }
}
