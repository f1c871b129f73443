/*
 * Touch events go to a GestureDetector. handleDown and handleFling only stop or start the Scroller
 * and request a layout, and the actual movement happens in onLayout. onLayout shifts the row from
 * currentX to targetScrollX: it moves children that have left the view into recycledViews, asks
 * the adapter for new children at either edge, and lays them out from displayOffset. While a fling
 * runs, each pass posts another layout. maxX, the right scroll limit, is known only after the last
 * item has been added.
 */
package com.torvolia.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A row of adapter views scrolled sideways by drag and fling. Only the children in view exist;
 * those scrolled out are handed back to the adapter as convert views.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	public HorizontalListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureHandler(this));
		setOnTouchListener(new TouchForwarder(this));
	}

	GestureDetector gestureDetector;
	ListAdapter adapter;
	/** Adapter position of child 0. */
	int firstVisiblePosition;
	/** Scroll position the next layout moves to. */
	int targetScrollX;
	/** Set when the touch stopped a fling, so it is not taken as a tap or long press. */
	boolean touchBlocked;
	View.OnClickListener clickListener;

	private final Scroller scroller;
	private final Queue<View> recycledViews = new LinkedList<View>();
	private final DataSetObserver dataObserver = new AdapterObserver();
	private final Runnable relayout = new RelayoutRunnable();
	private int currentX;
	/**
	 * -1 means no child yet, so the first fillRow starts at adapter position 0.
	 */
	private int lastVisiblePosition = -1;
	/** Left edge of child 0, 0 or less. */
	private int displayOffset;
	/**
	 * No right limit until the last item has been laid out.
	 */
	private int maxX = Integer.MAX_VALUE;
	private boolean dataChanged;
	private View pressedChild;
	private ScrollState currentScrollState = ScrollState.SCROLL_STATE_IDLE;
	private ScrollStateListener scrollStateListener;
	private ScrollFinishedListener scrollFinishedListener;

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		// The old adapter is unregistered so its changes no longer trigger layouts here.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(final int position) {
	}

	@Override
	public void setOnClickListener(final View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setScrollStateListener(final ScrollStateListener listener) {
		scrollStateListener = listener;
	}

	public void setScrollFinishedListener(final ScrollFinishedListener listener) {
		scrollFinishedListener = listener;
	}

	private void reset() {
		firstVisiblePosition = 0;
		lastVisiblePosition = -1;
		displayOffset = 0;
		currentX = 0;
		targetScrollX = 0;
		maxX = Integer.MAX_VALUE;
		// The removed children are not queued for reuse; the recycled queue is kept as it was.
		removeAllViewsInLayout();
		requestLayout();
	}

	boolean handleDown(final MotionEvent event) {
		// A down during a fling only stops the fling; touchBlocked then keeps the press highlight
		// off.
		touchBlocked = !scroller.isFinished();
		scroller.forceFinished(true);
		setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
		clearTouchState();
		if (!touchBlocked) {
			final int index = getChildIndex((int) event.getX(), (int) event.getY());
			if (index >= 0) {
				pressedChild = getChildAt(index);
				pressedChild.setPressed(true);
			}
		}
		return true;
	}

	boolean handleFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		// The velocity is negated so that swiping left, which has a negative velocityX, raises the
		// scroll X; the fling is held within 0 to maxX.
		scroller.fling(targetScrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		setCurrentScrollState(ScrollState.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	void clearTouchState() {
		if (pressedChild != null) {
			pressedChild.setPressed(false);
			pressedChild = null;
		}
	}

	/**
	 * Index of the child under the point, or -1.
	 */
	int getChildIndex(final int x, final int y) {
		final Rect rect = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getHitRect(rect);
			if (rect.contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * While the finger scrolls the row, the parents may not take the touch away.
	 */
	void setTouchScrolling(final boolean scrolling) {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(scrolling);
		}
	}

	void setCurrentScrollState(final ScrollState state) {
		// Listeners are told only on a real change, and the finished listener fires each time the
		// state becomes idle.
		if (state != currentScrollState) {
			if (scrollStateListener != null) {
				scrollStateListener.onScrollStateChanged(state);
			}
			if (state == ScrollState.SCROLL_STATE_IDLE && scrollFinishedListener != null) {
				scrollFinishedListener.onScrollFinished();
			}
		}
		currentScrollState = state;
	}

	/**
	 * A drag past either end stops at that end.
	 */
	void applyScrollDelta(final int delta) {
		if (delta < 0 && targetScrollX < 0) {
			targetScrollX = 0;
		} else if (delta > 0 && targetScrollX > maxX) {
			targetScrollX = maxX;
		}
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		final boolean handled = super.dispatchTouchEvent(event);
		// The mask strips the pointer index, so multi-touch ups match as well.
		final int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			setTouchScrolling(false);
			clearTouchState();
			// While a fling still runs, the state stays FLING until onLayout sees the Scroller
			// finish.
			if (scroller.isFinished()) {
				setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
			}
		}
		return handled;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Without an exact height the row is as tall as its first item.
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
			// The first item is built with a recycled view if one is queued, then offered back so
			// that fillRow reuses it.
			final View child = adapter.getView(0, recycledViews.poll(), this);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			recycledViews.offer(child);
			int height = child.getMeasuredHeight();
			if (heightMode == MeasureSpec.AT_MOST) {
				// For example, an item 120 tall under AT_MOST 100 gives 100.
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	@Override
	protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}

		if (dataChanged) {
			// currentX is kept because reset zeroes it. With target oldX and currentX 0, dx is
			// -oldX, so fillRow adds items from position 0 until they pass oldX + width, and
			// positionChildren places them starting at -oldX. For example, oldX 300 and width 480
			// fill to 780 and start at -300.
			final int oldX = currentX;
			reset();
			targetScrollX = oldX;
			dataChanged = false;
		}

		// Advances the fling to the current time.
		if (scroller.computeScrollOffset()) {
			targetScrollX = scroller.getCurrX();
		}
		// At either end, any fling stops.
		if (targetScrollX <= 0) {
			targetScrollX = 0;
			scroller.forceFinished(true);
		} else if (targetScrollX >= maxX) {
			targetScrollX = maxX;
			scroller.forceFinished(true);
		}

		// A negative dx moves the children left; for example, currentX 200 and target 250 give
		// -50.
		final int dx = currentX - targetScrollX;
		removeHiddenChildren(dx);
		fillRow(dx);
		positionChildren(dx);
		// From here on currentX matches where the children sit.
		currentX = targetScrollX;

		if (!scroller.isFinished()) {
			// Posting, rather than laying out at once, moves the fling on one step per frame.
			post(relayout);
		} else if (currentScrollState == ScrollState.SCROLL_STATE_FLING) {
			setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
		}
	}

	private void removeHiddenChildren(final int dx) {
		View child = getChildAt(0);
		// A child whose right edge would be at or left of 0 is fully hidden. displayOffset grows
		// by its width so the next child keeps its place; for example, offset -80, width 100 and
		// dx -40 remove the child, the offset becomes 20, and positionChildren makes it -20.
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			recycledViews.offer(child);
			removeViewInLayout(child);
			firstVisiblePosition++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		// The same on the right: a child whose left edge would be at or past the width is dropped.
		while (child != null && child.getLeft() + dx >= getWidth()) {
			recycledViews.offer(child);
			removeViewInLayout(child);
			lastVisiblePosition--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void fillRow(final int dx) {
		final View last = getChildAt(getChildCount() - 1);
		// The edges come from the last layout and are compared after the shift dx.
		int rightEdge = last != null ? last.getRight() : 0;
		while (rightEdge + dx < getWidth() && lastVisiblePosition + 1 < adapter.getCount()) {
			lastVisiblePosition++;
			final View child = adapter.getView(lastVisiblePosition, recycledViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (lastVisiblePosition == adapter.getCount() - 1) {
				// maxX is the scroll at which the last item's right edge meets the view's right
				// edge; for example, currentX 0, rightEdge 1000 and width 480 give 520, and items
				// that fit give 0.
				maxX = Math.max(currentX + rightEdge - getWidth(), 0);
			}
		}

		final View first = getChildAt(0);
		int leftEdge = first != null ? first.getLeft() : 0;
		// Adds earlier items when the row scrolls back and a gap opens on the left.
		while (leftEdge + dx > 0 && firstVisiblePosition - 1 >= 0) {
			firstVisiblePosition--;
			final View child = adapter.getView(firstVisiblePosition, recycledViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			// displayOffset moves left with each added child, so positionChildren starts at the
			// new first child.
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void addAndMeasureChild(final View child, final int index) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// Default: natural width, full row height.
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, index, params, true);
		// A fixed width is exact; MATCH_PARENT and WRAP_CONTENT are both negative, so either one
		// measures unbounded, at the child's natural width.
		final int widthSpec = params.width > 0
				? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// A fixed height is exact, MATCH_PARENT is exactly the row height, and WRAP_CONTENT is at
		// most the row height.
		final int heightSpec = params.height > 0
				? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(getHeight(), params.height == ViewGroup.LayoutParams.MATCH_PARENT
						? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
		child.measure(widthSpec, heightSpec);
	}

	private void positionChildren(final int dx) {
		if (getChildCount() > 0) {
			// The children are placed edge to edge from displayOffset at their measured widths,
			// all with top 0.
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				final View child = getChildAt(i);
				final int width = child.getMeasuredWidth();
				child.layout(left, 0, left + width, child.getMeasuredHeight());
				left += width;
			}
		}
	}

	/** Lays the row out again at the adapter's new contents, keeping the scroll position. */
	private class AdapterObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			// The rebuild is left to onLayout, which keeps the scroll position.
			dataChanged = true;
			invalidate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// An invalidated data set puts the row back at the start with no children.
			reset();
			invalidate();
		}
	}

	/** Moves a running fling on by one layout pass. */
	private class RelayoutRunnable implements Runnable {
		@Override
		public void run() {
			// Each run triggers onLayout, which advances the Scroller and posts this again while
			// the fling runs.
			requestLayout();
		}
	}
}
