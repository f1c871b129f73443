/*
 * Int ids of drawable resources, referred to by name.
 */
package com.support.resources;

public final class Drawables {
    public static final int client_img_error = 0x7f020000;
    public static final int client_img_head_bg = 0x7f020001;
    public static final int client_img_head_error = 0x7f020002;
}
