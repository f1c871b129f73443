package com.support.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid that measures to the full height of its content, using the same oversized AT_MOST height
 * spec as the list variants.
 */
public class GridView extends android.widget.GridView {

    public GridView(Context context) {
        super(context);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is a very large AT_MOST height that fits in the spec's size bits, so the grid
        // reports the height of all its rows instead of a bounded one.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
