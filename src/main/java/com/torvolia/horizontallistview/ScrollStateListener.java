/*
 * Single-method callback interface that receives a `ScrollState` value.
 */
package com.torvolia.horizontallistview;

public interface ScrollStateListener {
	void onScrollStateChanged(ScrollState state);
}
