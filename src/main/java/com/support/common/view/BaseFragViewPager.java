/*
 * Moves and stretches a separate worm indicator view as this ViewPager scrolls. Scroll direction
 * comes from finger moves and from setCurrentItem calls. Each scroll change is split into a page
 * index and an in-page offset, which setViewTopPa turns into the worm's bounds. The
 * package-visible pageCount and pageWidth must be set, with pageCount nonzero, before a worm view
 * is attached and scrolling starts.
 */
package com.support.common.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerAdapterObservers;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseFragViewPager extends ViewPager {
	public BaseFragViewPager(Context context) {
		this(context, null);
	}

	public BaseFragViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.requestDisallowInterceptTouchEvent(true);
		density = getContext().getResources().getDisplayMetrics().density;
		screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
	}

	private int wormHeight = 2;
	private int currentPage = 0;
	
	int pageCount;
	int pageWidth;
	int screenWidth;
	View wormView;
	private float density;
	private float touchStartX;
	private boolean scrollingRight;

	private void updateScrollDirection(int item) {
		// Moving to a lower index counts as scrolling right.
		if (getCurrentItem() > item) {
			scrollingRight = true;
		} else {
			scrollingRight = false;
		}
	}
	
	/** Lays out the worm indicator for the scroll offset within the current page. */
	final void setViewTopPa(int scroll) {

		// Below half a screen, the left edge stays on the current slot and the width grows by
		// 2*scroll/pageCount; past half, the left edge slides toward the next slot and the width
		// shrinks. With a 1080 screen, 3 pages, width 360 and page 0, scroll 270 gives left 0 and
		// right 540, and scroll 810 gives left 180 and right 720.
		int cLeft;
		float cRight;
		if (scrollingRight) {
			if (scroll >= screenWidth / 2) {
				int s = screenWidth - scroll;
				cLeft = (currentPage + 1) * pageWidth - s* 2 / pageCount;
				cRight = s * 2 / pageCount + pageWidth;
			} else {
				cLeft = currentPage* pageWidth;
				cRight = scroll* 2 / pageCount+ pageWidth;
			}
		} else {
			if (scroll >= screenWidth / 2) {
				int s = screenWidth - scroll;
				cLeft = (currentPage + 1) * pageWidth - s* 2 / pageCount;
				cRight = s * 2 / pageCount + pageWidth;
			} else {
				cLeft = currentPage * pageWidth;
				cRight = scroll * 2 / pageCount + pageWidth;
			}
		}

		// cRight holds a width, so the right edge is cLeft plus cRight.
		wormView.layout(cLeft, 0, (int) cRight + cLeft, (int) density * wormHeight);
	}

	public void observeAdapter(PagerAdapter adapter) {
		PagerAdapterObservers.register(adapter, new PagerDataObserver(this, adapter));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getX() - touchStartX > 0) {
				scrollingRight = true;
			} else {
				scrollingRight = false;
			}
			break;
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (wormView != null) {
			// A total scroll of 1350 on a 1080 screen gives page 1 and offset 270. A negative
			// overscroll such as -100 keeps page 0 and wraps to offset 980.
			currentPage = l/screenWidth;
			l = (l - currentPage*screenWidth);
			if (l < 0) {
				l = screenWidth + l;
			}
			setViewTopPa(l);
		}

	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		observeAdapter(adapter);
		super.setAdapter(adapter);
	}

	@Override
	public void setCurrentItem(int item) {
		updateScrollDirection(item);
		super.setCurrentItem(item);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		updateScrollDirection(item);
		super.setCurrentItem(item, smoothScroll);
	}

	public void setWormView(View view) {
		this.wormView = view;

	}

	public void setWormViewHeight(int wormViewHeight) {
		this.wormHeight = wormViewHeight;
	}
}
