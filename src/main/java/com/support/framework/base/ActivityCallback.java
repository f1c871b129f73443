/*
 * Declares one callback for setting the title bar state from two ints.
 */
package com.support.framework.base;

public interface ActivityCallback {

	public void setTitleBarState(int indexLeft, int idRigth);
}
