/*
 * Holds the single integer resource identifier, a compile-time constant.
 */
package com.support.resources;

public final class IntegerRes {
	public static final int abc_max_action_buttons = 0x7f090000;
}
