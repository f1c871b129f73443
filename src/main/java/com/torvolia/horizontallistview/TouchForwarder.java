/*
 * Touch listener that passes every touch event on its view to the list's gesture detector and
 * returns whether the detector consumed it.
 */
package com.torvolia.horizontallistview;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {
	TouchForwarder(final HorizontalListView listView) {
		this.listView = listView;
	}
	
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		return listView.gestureDetector.onTouchEvent(event);
	}
	
	final HorizontalListView listView;
}
