/*
 * Single-method callback interface whose method takes no arguments and returns nothing.
 */
package com.torvolia.horizontallistview;

public interface ScrollFinishedListener {
	void onScrollFinished();
}
