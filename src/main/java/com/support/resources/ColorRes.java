/*
 * Colour resource identifiers, not colour values: each int must be resolved through the Resources
 * API before use. As compile-time constants they are copied into the classes that read them. There
 * are three groups, `abc_` search url states, `client_` app colours and plainly named colours,
 * each sorted by name rather than value.
 */
package com.support.resources;

public final class ColorRes {
	/**
	 * `abc_search_url_text_holo` (0x7f070022) and `client_tab_radiobtn_txt` (0x7f070023) hold the
	 * two highest identifiers; every other entry lies between 0x7f070000 and 0x7f070019.
	 */
	public static final int abc_search_url_text_holo = 0x7f070022;
	public static final int abc_search_url_text_normal = 0x7f070000;
	public static final int abc_search_url_text_pressed = 0x7f070002;
	public static final int abc_search_url_text_selected = 0x7f070001;
	
	public static final int black = 0x7f070014;
	
	public static final int blue = 0x7f070017;
	
	/**
	 * Within the `client_` group, values do not follow name order; for example `client_title_bg`
	 * is 0x7f070005 while `client_list_bg` is 0x7f070006.
	 */
	public static final int client_app_bg = 0x7f070003;
	public static final int client_line = 0x7f070004;
	public static final int client_list_bg = 0x7f070006;
	public static final int client_list_divider = 0x7f070007;
	public static final int client_tab_bottom_line = 0x7f07000e;
	public static final int client_tab_radio_normal = 0x7f07000d;
	public static final int client_tab_radio_select = 0x7f07000c;
	public static final int client_tab_radiobtn_txt = 0x7f070023;
	public static final int client_tab_wormview = 0x7f07000b;
	public static final int client_title_bg = 0x7f070005;
	public static final int client_title_tv = 0x7f070008;
	public static final int client_title_tv_left = 0x7f070009;
	public static final int client_title_tv_right = 0x7f07000a;
	public static final int gray = 0x7f070012;
	public static final int gray4D4D4D = 0x7f070013;
	public static final int green = 0x7f070016;
	public static final int orange = 0x7f070019;
	public static final int red = 0x7f070018;
	public static final int translucent = 0x7f070010;
	public static final int transparent = 0x7f07000f;
	public static final int white = 0x7f070011;
	public static final int yellow = 0x7f070015;
}
