/*
 * Three scroll states; `GestureHandler` switches the list to `SCROLL_STATE_TOUCH_SCROLL` on each
 * scroll callback.
 */
package com.torvolia.horizontallistview;

public enum ScrollState {
	SCROLL_STATE_IDLE,
	SCROLL_STATE_TOUCH_SCROLL,
	SCROLL_STATE_FLING,
}
