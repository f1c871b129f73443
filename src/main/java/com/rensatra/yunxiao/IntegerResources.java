/*
 * Holds a single integer constant that the compiler copies into every class reading it.
 */
package com.rensatra.yunxiao;

/**
 * Integer resource constants.
 */
public final class IntegerResources {
    public final static int abc_max_action_buttons = 2131296256;
}
