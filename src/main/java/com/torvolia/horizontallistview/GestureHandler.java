/*
 * Gesture listener that turns `GestureDetector` callbacks into actions on the owning
 * `HorizontalListView`. Down and fling events are handed straight to the list. A scroll adds the
 * finger's movement to the list's scroll target and requests a new layout. Long press and
 * confirmed single tap map the touch point to a visible child, convert it to an adapter position
 * and notify the item listeners. While the list's `touchBlocked` flag is set, no item or click
 * callbacks fire.
 */
package com.torvolia.horizontallistview;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class GestureHandler extends GestureDetector.SimpleOnGestureListener {
	GestureHandler(final HorizontalListView listView) {
		this.listView = listView;
	}
	
	@Override
	public boolean onDown(final MotionEvent event) {
		// The returned value tells the detector whether to keep tracking this gesture.
		final boolean touchConsumed = listView.handleDown(event);
		return touchConsumed;
	}
	
	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		final boolean velocityConsumed = listView.handleFling(e1, e2, velocityX, velocityY);
		return velocityConsumed;
	}
	
	@Override
	public void onLongPress(final MotionEvent e) {
		// Touch state is cleared first, so the item's pressed look ends before any listener runs.
		listView.clearTouchState();
		
		int viewIndex = listView.getChildIndex((int)e.getX(), (int)e.getY());
		if (viewIndex >= 0 && !listView.touchBlocked) {
			final View childView = listView.getChildAt(viewIndex);
			final AdapterView.OnItemLongClickListener onItemLongClickListener = listView.getOnItemLongClickListener();
			
			// The child index counts only visible children, so the first visible position is
			// added. Example: child 2 with `firstVisiblePosition` 10 gives adapter position 12,
			// which is also passed to `getItemId`.
			viewIndex += listView.firstVisiblePosition;
			
			if (onItemLongClickListener != null) {
				final boolean handled = onItemLongClickListener.onItemLongClick(
					/*listView = */listView,
					/*childView = */childView,
					/*viewIndex*/viewIndex,
					/*itemId = */listView.adapter.getItemId(viewIndex)
				);
				
				if (handled) {
					// Haptic feedback fires only when the listener returns true.
					listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
				}
			}
		}
	}
	
	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
		listView.setTouchScrolling(true);
		listView.setCurrentScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);
		
		listView.clearTouchState();
		
		// `GestureDetector` reports `distanceX` as previous X minus current X, so dragging the
		// finger 30 px to the left gives +30 and raises the target scroll offset by 30.
		listView.targetScrollX += (int)distanceX;
		listView.applyScrollDelta(Math.round(distanceX));
		listView.requestLayout();
		
		// Always consumes the scroll, so the detector keeps delivering scroll events for this
		// drag.
		return true;
	}
	
	@Override
	public boolean onSingleTapConfirmed(final MotionEvent event) {
		listView.clearTouchState();
		
		final AdapterView.OnItemClickListener onItemClickListener = listView.getOnItemClickListener();
		
		int viewIndex = listView.getChildIndex((int)event.getX(), (int)event.getY());
		if (viewIndex >= 0 && !listView.touchBlocked) {
			final View childView = listView.getChildAt(viewIndex);
			// Same conversion as the long press: visible child index plus the first visible
			// position gives the adapter position.
			viewIndex += listView.firstVisiblePosition;
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(
					/*listView = */listView,
					/*childView = */childView,
					/*viewIndex = */viewIndex,
					/*itemId = */listView.adapter.getItemId(viewIndex)
				);
				// Returns true only when an item listener ran. When the tap misses every child or
				// no item listener is set, control falls through to the whole-view click listener,
				// and the method returns false even if that listener ran.
				return true;
			}
		}
		if (listView.clickListener != null && !listView.touchBlocked) {
			listView.clickListener.onClick(listView);
		}
		
		return false;
	}
	
	final HorizontalListView listView;
}
