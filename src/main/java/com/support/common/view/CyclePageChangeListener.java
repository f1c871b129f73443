/*
 * Wraps a caller's page listener for CycleViewPager, whose adapter adds one extra page at each
 * end. Scroll callbacks pass through unchanged, but selected positions are translated back to real
 * item indices. When scrolling settles on an edge page, the pager jumps without animation to the
 * matching real page, which makes the paging loop.
 */
package com.support.common.view;

import android.support.v4.view.ViewPager;

class CyclePageChangeListener implements ViewPager.OnPageChangeListener {

    final CycleViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    private int currentPosition;

    public CyclePageChangeListener(CycleViewPager pager, ViewPager.OnPageChangeListener listener) {
        this.pager = pager;
        this.delegate = listener;
    }

    private void dispatchPosition(int positionInAdapter) {
        if (delegate != null) {
            delegate.onPageSelected(positionInAdapter);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegate != null) {
            delegate.onPageScrollStateChanged(state);
        }

        // Jumping only when idle hides the swap. With 3 real items the loop count is 5: settling
        // on 4 jumps to 1, and settling on 0 jumps to 3.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (currentPosition == pager.loopAdapter.getCount() - 1) {//从最后一个位置，move到第一个位置
                pager.setCurrentItem(1, false);
            } else if (currentPosition == 0) {//从第一个位置，move到最后一个位置
                pager.setCurrentItem(pager.loopAdapter.getCount() - 2, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (delegate != null) {
            delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int newPosition) {
        currentPosition = newPosition;
        // Converts a loop position to a real one. With loop count 5 (3 real items), 0 reports 2, 4
        // reports 0, and 1 to 3 report 0 to 2. A null delegate is skipped.
        if (newPosition == 0) {
            dispatchPosition(pager.loopAdapter.getCount() - 3);
        } else if (newPosition == pager.loopAdapter.getCount() - 1) {
            dispatchPosition(0);
        } else {
            dispatchPosition(newPosition - 1);
        }
    }
}
