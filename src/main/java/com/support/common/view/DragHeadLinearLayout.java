/*
 * Lets the first child act as a header that is dragged in and out vertically. After measuring, the
 * top padding is reduced by the header height and the content is scrolled to -height. From then
 * on, a scrollOffset of -dragHeight means the header shows and 0 means it is hidden.
 * onInterceptTouchEvent starts a drag only from one of those two rest positions, and onTouchEvent
 * then follows the finger through handlePull. On release a Scroller finishes the move, and
 * computeScroll reports progress to the DragHeadPullListener. setDragEnabled(true) must come
 * first, since onMeasure does the setup only while dragging is enabled.
 */
package com.support.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.support.common.log.Logger;

public class DragHeadLinearLayout extends LinearLayout {
    private static final String TAG = DragHeadLinearLayout.class.getSimpleName();

    /**
     * Drives the settle animation started on release; computeScroll polls it each frame.
     */
    private Scroller scroller;

    //scroll view or the view that extends AbsListView
    private View sonView;

    /**
     * whether the head height has been measured
     */
    private boolean sizeMeasured = false;
    /**
     * whether dragging is enabled
     */
    private boolean dragEnabled = false;
    /**
     * the height of head refresh view
     */
    private int dragHeight = 0;

    /**
     * the amount currently taken off the top padding to hide the head
     */
    private int headPadding = 0;

    /**
     * when mDragging,the default of effective distance
     */
    private int touchSlop = 0;
    /**
     * Y of the down event. handlePull and the release direction measure the drag from here, not
     * from where dragging started.
     */
    private float downY;
    private float lastY;
    private float lastX;

    /**
     * if handle the touch event
     */
    private boolean dragging = false;
    /**
     * Current vertical offset: 0 with the header hidden, -dragHeight with it showing, and in
     * between during a drag.
     */
    private int scrollOffset = 0;

    /**
     * scrollOffset at touch-down; handlePull adds the finger travel to it.
     */
    private int startOffset = 0;
    private DragHeadPullListener pullListener;

    public DragHeadLinearLayout(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public DragHeadLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @SuppressLint("NewApi")
    public DragHeadLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
    }

    /**
     * Depth-first search for the first ScrollView or AbsListView among the descendants. A match
     * stops the scan of that group's remaining siblings, and an already set sonView is kept. The
     * group passed in is not itself tested.
     */
    private void findScrollChild(ViewGroup wg) {
        for (int i = 0; i < wg.getChildCount(); i++) {
            View child = wg.getChildAt(i);
            if (child instanceof ScrollView) {
                if (sonView == null) {
                    sonView = child;
                    Logger.logInfo(TAG, "--ScrollView");
                }
                break;
            } else if (child instanceof AbsListView) {
                if (sonView == null) {
                    sonView = child;
                    Logger.logInfo(TAG, "--AbsListView");
                }
                break;
            } else if (child instanceof ViewGroup) {
                findScrollChild((ViewGroup) child);
            }
        }
    }

    /**
     * Needs both the enable flag and a completed header setup from onMeasure.
     */
    private boolean canStartDrag() {
        return dragEnabled && sizeMeasured;
    }

    private boolean isListAtTop(AbsListView listView) {
        /*
         * An empty list counts as being at the top; otherwise one of the first
         * two items must be visible and the first child must not lie above the
         * list's top.
         */
        if (listView.getAdapter() == null || listView.getAdapter().isEmpty()) {
            return true;
        } else if (listView.getFirstVisiblePosition() <= 1) {
            final View firstItemView = listView.getChildAt(0);
            if (firstItemView != null) {
                return firstItemView.getTop() >= listView.getTop();
            }
        }

        return false;
    }

    private boolean isScrollViewAtTop(ScrollView scrollView) {
        return scrollView.getScrollY() == 0;
    }

    /**
     * Moves the content with the finger. Example with dragHeight 200 and the header hidden
     * (startOffset 0): a finger 50px below downY gives newScroll -50, scrollTo(0, -50) and a scale
     * of 0.25. Returns false once the target leaves the range -dragHeight to 0.
     */
    private boolean handlePull() {
        float yDiff = downY - lastY;
        int newScroll = (int) (startOffset + yDiff);

        boolean handle = dragHeight >= -newScroll && newScroll <= 0;

        if (handle) {
            scrollOffset = newScroll;
            scrollTo(0, (int) (startOffset + yDiff));

            float pullScale = (float) Math.abs(scrollOffset) / (float) dragHeight;
            setPullScale(pullScale);
        } else if (newScroll <= 0) {
            scrollOffset = -dragHeight;
        } else {
            scrollOffset = 0;
        }

        return handle;
    }

    private void setPullScale(float scale) {
        if (pullListener != null) {
            pullListener.onPull(scale);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation is done, so redraw requests and
        // scale reports stop there.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();

            // Reports the visible fraction of the header: 0 when hidden, 1 when fully shown.
            float pullScale = (float) Math.abs(scroller.getCurrY()) / (float) dragHeight;
            setPullScale(pullScale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean result;
        final int action = motionEvent.getAction();

        // Up or cancel ends any drag and leaves the event to the children.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragging = false;
            result = false;
        } else if (action == MotionEvent.ACTION_DOWN || !dragging) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Records the start point without claiming the gesture, so children still
                    // receive the down event.
                    if (canStartDrag()) {
                        downY = lastY = motionEvent.getY();
                        lastX = motionEvent.getX();
                        startOffset = scrollOffset;
                        dragging = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (canStartDrag()) {
                        final float y = motionEvent.getY();
                        final float x = motionEvent.getX();
                        final float yDiff = y - lastY;
                        final float xDiff = x - lastX;
                        final float yDiffAbs = Math.abs(yDiff);
                        // The move must exceed the system touch slop and be more vertical than
                        // horizontal.
                        if (yDiffAbs > touchSlop && yDiffAbs > Math.abs(xDiff)) {
                            // A drag starts only toward the other end: finger up while the header
                            // shows, finger down while it is hidden. lastY is reset here, but
                            // downY keeps the original down point.
                            if ((scrollOffset == -dragHeight && yDiff < -1.0f)
                                    || (scrollOffset == 0 && yDiff > 1.0f)) {
                                lastY = y;
                                lastX = x;
                                dragging = true;
                            }
                        }
                    }
                    break;
            }
            // Once dragging is set, returning true takes the rest of the gesture away from the
            // child.
            result = dragging;
        } else {
            // already dragging: keep intercepting
            result = true;
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The header setup runs once per enable; sizeMeasured stays false until a nonzero header
        // height is seen.
        if (dragEnabled && getChildAt(0) != null && !sizeMeasured) {
            measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec);
            dragHeight = getChildAt(0).getHeight();
            // getHeight reflects the last layout pass. Before the first layout it is 0, so the
            // setup waits for a later measure.
            if (dragHeight == 0)
                return;

            // headPadding holds the amount already removed, so re-running the setup replaces it
            // instead of subtracting twice. With original padding 0, an old header of 100 and a
            // new one of 120, the padding goes from -100 to -120.
            int padding = getPaddingTop() + headPadding - dragHeight;
            headPadding = dragHeight;
            setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());

            // gets the touch slop to check for start of drag by individual device
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            sizeMeasured = true;
            setFocusable(true);
            findScrollChild(this);

            // Starts with the header fully shown.
            startOffset = scrollOffset = -dragHeight;
            scrollTo(0, scrollOffset);
            Logger.logInfo(TAG, "mTouchSlop: " + touchSlop);
            Logger.logInfo(TAG, "mDreagHeight:" + dragHeight);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        // A down event with edge flags set is ignored; all other events are handled.
        if (event.getAction() != MotionEvent.ACTION_DOWN || event.getEdgeFlags() == 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Claims the down event when a drag could start, so later events of the
                    // gesture come here.
                    if (canStartDrag()) {
                        lastY = downY = event.getY();
                        lastX = event.getX();
                        startOffset = scrollOffset;
                        result = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // when the drag ends, scroll the rest of the way to one of the two end positions
                    if (dragging) {
                        float yDiff = downY - lastY;
                        // A positive downY minus lastY means the finger ended above where it went
                        // down, so the header is hidden; otherwise it is shown. scrollOffset jumps
                        // to the target at once, so a new touch during the 500 ms animation starts
                        // from there.
                        if (yDiff > 0.0f) {
                            scroller.startScroll(getScrollX(), scrollOffset, 0, -scrollOffset, 500);
                            scrollOffset = 0;
                        } else {
                            // Scrolls by the remaining distance to -dragHeight: from -50 with
                            // dragHeight 200, the delta is -150.
                            scroller.startScroll(getScrollX(), scrollOffset, 0, -(dragHeight + scrollOffset), 500);
                            scrollOffset = -dragHeight;
                        }
                        invalidate();
                        dragging = false;
                        result = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // while dragging, follow the finger
                    if (dragging) {
                        lastY = event.getY();
                        lastX = event.getX();
                        boolean pullEvent = handlePull();
                        if (pullEvent) {
                            Logger.logInfo(TAG, "pullEvent: true");
                            result = true;
                        } else {
                            Logger.logInfo(TAG, "pullEvent: false");
                        }
                    }
                    break;
                }
            }
        }
        return result;

    }

    public void setDragEnabled(boolean state) {
        // Clearing sizeMeasured makes the next measure redo the header setup while enabled.
        sizeMeasured = false;
        this.dragEnabled = state;
        // Disabling puts the removed padding back, stops any settle animation and scrolls to 0.
        // Enabling again keeps headPadding, so onMeasure can account for it.
        if (!state && headPadding != 0) {
            setPadding(getPaddingLeft(), getPaddingTop() + headPadding, getPaddingRight(), getPaddingBottom());
            headPadding = 0;
            scroller.forceFinished(true);
            startOffset = scrollOffset = 0;
            scrollTo(0, 0);
        }
    }

    public void setDragHeadPullListener(DragHeadPullListener pullListener) {
        this.pullListener = pullListener;
    }

    /**
     * Searches the given view's children for a ScrollView or AbsListView. Passing null or a view
     * that is not a ViewGroup leaves sonView null.
     */
    public void setSonView(View sonView) {
        this.sonView = null;
        if (sonView != null && sonView instanceof ViewGroup) {
            findScrollChild((ViewGroup) sonView);
        }
    }
}
