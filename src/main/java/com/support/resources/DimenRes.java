/*
 * Dimension resource identifiers as compile-time constants, so readers compile the numbers in and
 * must be rebuilt when one changes. There are three groups: `abc_` action bar, dropdown and search
 * sizes; two `base_` sizes; and `px`-prefixed entries whose names end in dp or sp. Fields are
 * sorted by name as text, not by value or by the number inside the name.
 */
package com.support.resources;

public final class DimenRes {
	/**
	 * The `abc_` entries hold the lowest identifiers in this table, 0x7f080000 to 0x7f080010.
	 */
	public static final int abc_action_bar_default_height = 0x7f080002;
	public static final int abc_action_bar_icon_vertical_padding = 0x7f080003;
	public static final int abc_action_bar_progress_bar_size = 0x7f08000a;
	public static final int abc_action_bar_stacked_max_height = 0x7f080009;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f080001;
	public static final int abc_action_bar_subtitle_bottom_margin = 0x7f080007;
	public static final int abc_action_bar_subtitle_text_size = 0x7f080005;
	public static final int abc_action_bar_subtitle_top_margin = 0x7f080006;
	public static final int abc_action_bar_title_text_size = 0x7f080004;
	public static final int abc_action_button_min_width = 0x7f080008;
	public static final int abc_config_prefDialogWidth = 0x7f080000;
	public static final int abc_dropdownitem_icon_width = 0x7f080010;
	public static final int abc_dropdownitem_text_padding_left = 0x7f08000e;
	public static final int abc_dropdownitem_text_padding_right = 0x7f08000f;
	public static final int abc_panel_menu_list_width = 0x7f08000b;
	public static final int abc_search_view_preferred_width = 0x7f08000d;
	public static final int abc_search_view_text_min_width = 0x7f08000c;
	
	/** 基础线 */
	public static final int base_line = 0x7f080012;
	/** 标题高度 */
	public static final int base_title_height = 0x7f080011;
	
	/**
	 * `px0` and `px1` come right after `base_line`, at 0x7f080013 and 0x7f080014.
	 */
	public static final int px0 = 0x7f080013;
	
	public static final int px1 = 0x7f080014;
	
	/**
	 * Text sorting puts `px102dp` (0x7f080031) before `px12dp` (0x7f080018). Ordered by
	 * identifier, the dp entries rise with the number in their name, from `px3dp` at 0x7f080015 to
	 * `px720dp` at 0x7f08004a, so a missing size cannot be found by stepping the identifier.
	 */
	public static final int px102dp = 0x7f080031;
	public static final int px105dp = 0x7f080032;
	public static final int px108dp = 0x7f080033;
	public static final int px111dp = 0x7f080034;
	public static final int px114dp = 0x7f080035;
	public static final int px120dp = 0x7f080036;
	public static final int px12dp = 0x7f080018;
	public static final int px138dp = 0x7f080037;
	public static final int px144dp = 0x7f080038;
	public static final int px147dp = 0x7f080039;
	public static final int px150dp = 0x7f08003a;
	public static final int px159dp = 0x7f08003b;
	public static final int px15dp = 0x7f080019;
	public static final int px168dp = 0x7f08003c;
	public static final int px180dp = 0x7f08003d;
	public static final int px18dp = 0x7f08001a;
	public static final int px198dp = 0x7f08003e;
	public static final int px210dp = 0x7f08003f;
	public static final int px216dp = 0x7f080040;
	public static final int px219dp = 0x7f080041;
	public static final int px21dp = 0x7f08001b;
	public static final int px225dp = 0x7f080042;
	public static final int px228dp = 0x7f080043;
	public static final int px240dp = 0x7f080044;
	public static final int px24dp = 0x7f08001c;
	public static final int px270dp = 0x7f080045;
	public static final int px27dp = 0x7f08001d;
	/**
	 * The sp entries are mixed into the same name order, but by identifier they follow every dp
	 * entry, from `px27sp` at 0x7f08004b to `px60sp` at 0x7f080057.
	 */
	public static final int px27sp = 0x7f08004b;
	public static final int px282dp = 0x7f080046;
	public static final int px300dp = 0x7f080047;
	public static final int px30dp = 0x7f08001e;
	public static final int px30sp = 0x7f08004c;
	public static final int px321dp = 0x7f080048;
	public static final int px33dp = 0x7f08001f;
	public static final int px33sp = 0x7f08004d;
	public static final int px36dp = 0x7f080020;
	public static final int px36sp = 0x7f08004e;
	public static final int px39dp = 0x7f080021;
	public static final int px39sp = 0x7f08004f;
	public static final int px3dp = 0x7f080015;
	public static final int px42dp = 0x7f080022;
	public static final int px42sp = 0x7f080050;
	public static final int px45dp = 0x7f080023;
	public static final int px45sp = 0x7f080051;
	public static final int px48dp = 0x7f080024;
	public static final int px48sp = 0x7f080052;
	public static final int px50sp = 0x7f080053;
	public static final int px51dp = 0x7f080025;
	public static final int px51sp = 0x7f080054;
	public static final int px54dp = 0x7f080026;
	public static final int px54sp = 0x7f080055;
	public static final int px57sp = 0x7f080056;
	public static final int px600dp = 0x7f080049;
	public static final int px60dp = 0x7f080027;
	public static final int px60sp = 0x7f080057;
	public static final int px69dp = 0x7f080028;
	public static final int px6dp = 0x7f080016;
	public static final int px720dp = 0x7f08004a;
	public static final int px72dp = 0x7f080029;
	public static final int px75dp = 0x7f08002a;
	public static final int px81dp = 0x7f08002b;
	public static final int px84dp = 0x7f08002c;
	public static final int px90dp = 0x7f08002d;
	public static final int px93dp = 0x7f08002e;
	public static final int px96dp = 0x7f08002f;
	public static final int px99dp = 0x7f080030;
	public static final int px9dp = 0x7f080017;
}
