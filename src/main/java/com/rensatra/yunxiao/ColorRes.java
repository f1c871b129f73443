/*
 * Names 38 int ids covering 2131165184 to 2131165221, each value used once, with no methods or
 * state. Fields are grouped by name, not by value, so a new id must be checked against the whole
 * class.
 */
package com.rensatra.yunxiao;

public final class ColorRes {

	public static final int transparent = 2131165199;
	public static final int translucent = 2131165200;
	public static final int white = 2131165201;
	/**
	 * black (2131165204) is listed before gray and gray4D4D4D (2131165202, 2131165203), so in this
	 * run black alone is out of value order.
	 */
	public static final int black = 2131165204;
	public static final int gray = 2131165202;
	public static final int gray4D4D4D = 2131165203;
	public static final int yellow = 2131165205;
	public static final int green = 2131165206;
	public static final int blue = 2131165207;
	public static final int red = 2131165208;
	public static final int orange = 2131165209;

	/**
	 * abc_search_url_text_holo takes 2131165218, well above its three abc_search_url siblings
	 * (2131165184 to 2131165186). It shares the top four values with client_tab_radiobtn_txt and
	 * the two selector-named fields.
	 */
	public static final int abc_search_url_text_holo = 2131165218;
	public static final int abc_search_url_text_normal = 2131165184;
	public static final int abc_search_url_text_pressed = 2131165186;
	public static final int abc_search_url_text_selected = 2131165185;
	public static final int app_color = 2131165210;

	public static final int background_tab_pressed = 2131165211;

	public static final int spinner_background = 2131165212;

	public static final int spinner_background_press = 2131165213;

	public static final int slidingtab_indicatorcolor = 2131165214;

	public static final int options_color = 2131165215;

	public static final int greet_card_blue = 2131165216;

	public static final int greet_card_orange = 2131165217;
	public static final int client_app_bg = 2131165187;
	public static final int client_line = 2131165188;

	public static final int client_title_bg = 2131165189;
	public static final int client_list_bg = 2131165190;
	public static final int client_list_divider = 2131165191;
	public static final int client_title_tv = 2131165192;
	public static final int client_title_tv_left = 2131165193;
	public static final int client_title_tv_right = 2131165194;

	public static final int client_tab_wormview = 2131165195;
	public static final int client_tab_radio_select = 2131165196;
	public static final int client_tab_radio_normal = 2131165197;
	public static final int client_tab_bottom_line = 2131165198;

	public static final int client_tab_radiobtn_txt = 2131165219;

	public static final int options_textcolor_selector = 2131165220;
	public static final int report_textcolor_selector = 2131165221;
}
