/*
 * Int ids of animation resources, referred to by name wherever an anim id is needed.
 */
package com.support.resources;

public final class AnimRes {
    public static final int base_activity_start_enter = 0x7f040000;
    public static final int base_activity_start_exit = 0x7f040001;
}
