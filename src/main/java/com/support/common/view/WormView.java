/*
 * A view that ignores input and whose layout override pins it against its parent's bottom edge. It
 * skips layout entirely when its width equals the shorter side of the display.
 */
package com.support.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WormView extends View {

    public WormView(Context context) {
        this(context, null);
    }

    public WormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Disabled, unfocusable and unclickable, so it takes no input.
        setFocusable(false);
        setEnabled(false);
        setClickable(false);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        int screenMin = Math.min(getContext().getResources().getDisplayMetrics().widthPixels,
                getContext().getResources().getDisplayMetrics().heightPixels);
        // When the given width equals the shorter display side, super.layout is not called and the
        // view keeps its previous bounds.
        if (r - l != screenMin) {
            ViewGroup parent = (ViewGroup) getParent();
            // Horizontal bounds are kept; the bottom goes one pixel above the parent's bottom and
            // the height equals b. A parent height of 1000 and b of 8 give top 991 and bottom 999.
            super.layout(l, parent.getHeight() - b - 1, r, parent.getHeight() - 1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
