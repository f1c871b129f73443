/*
 * View and option identifiers as compile-time constants. Some names repeat those in other tables
 * with different values, for example `IdRes.title` is 0x7f0a002b and `AttrRes.title` is
 * 0x7f010021, so the class name must always be kept. Groups cover library action bar, menu and
 * search views; `base_` ids for the shared title bar, tab layout, fragment body and toast; and
 * progress and mode values.
 */
package com.support.resources;

public final class IdRes {
	/**
	 * Action bar view ids sit between 0x7f0a001a and 0x7f0a0024, together with `split_action_bar`,
	 * `top_action_bar` and `up`. The exceptions are `action_bar_activity_content`,
	 * `action_menu_divider` and `action_menu_presenter`, which hold 0x7f0a0001 to 0x7f0a0003.
	 */
	public static final int action_bar = 0x7f0a001c;
	public static final int action_bar_activity_content = 0x7f0a0001;
	public static final int action_bar_container = 0x7f0a001b;
	public static final int action_bar_overlay_layout = 0x7f0a001f;
	public static final int action_bar_root = 0x7f0a001a;
	public static final int action_bar_subtitle = 0x7f0a0023;
	public static final int action_bar_title = 0x7f0a0022;
	public static final int action_context_bar = 0x7f0a001d;
	public static final int action_menu_divider = 0x7f0a0002;
	public static final int action_menu_presenter = 0x7f0a0003;
	
	public static final int action_mode_close_button = 0x7f0a0024;
	
	public static final int activity_chooser_view_content = 0x7f0a0025;
	/**
	 * Several small runs are consecutive: `always`, `collapseActionView`, `ifRoom`, `never` and
	 * `withText` hold 0x7f0a000f to 0x7f0a0013, and `beginning`, `end`, `middle` and `none` hold
	 * 0x7f0a0016 to 0x7f0a0019.
	 */
	public static final int always = 0x7f0a000f;
	public static final int beginning = 0x7f0a0016;
	
	/**
	 * The `base_` ids fill 0x7f0a0126 to 0x7f0a0132 without gaps. That block also holds
	 * `client_layout_loading` (0x7f0a0127), which name order places further down.
	 */
	public static final int base_frag_fl_body = 0x7f0a0126;
	
	public static final int base_layout_tab = 0x7f0a0128;
	public static final int base_layout_tab_drg = 0x7f0a0129;
	public static final int base_layout_tab_pager = 0x7f0a012b;
	public static final int base_layout_tab_view_worm = 0x7f0a012a;
	/** base_title左按钮 */
	public static final int base_title_img_left = 0x7f0a012d;
	/** base_title右按钮 */
	public static final int base_title_img_right = 0x7f0a0130;
	
	/** base_title布局 */
	public static final int base_title_layout = 0x7f0a012c;
	/** base_title标题 */
	public static final int base_title_tv = 0x7f0a012f;
	/** base_title左文字 */
	public static final int base_title_tv_left = 0x7f0a012e;
	/** base_title右文字 */
	public static final int base_title_tv_right = 0x7f0a0131;
	/** 吐丝，提示信息 */
	public static final int base_layout_toast_tv = 0x7f0a0132;
	
	public static final int checkbox = 0x7f0a002d;
	
	/** loading */
	public static final int client_layout_loading = 0x7f0a0127;
	public static final int collapseActionView = 0x7f0a0010;
	public static final int comm_list = 0x7f0a0136;
	
	public static final int default_activity_button = 0x7f0a0028;
	public static final int dialog = 0x7f0a0014;
	
	/**
	 * `disableHome`, `homeAsUp`, `showCustom`, `showHome`, `showTitle` and `useLogo` run
	 * consecutively from 0x7f0a0009 to 0x7f0a000e.
	 */
	public static final int disableHome = 0x7f0a0009;
	public static final int dropdown = 0x7f0a0015;
	public static final int edit_query = 0x7f0a0030;
	public static final int end = 0x7f0a0017;
	public static final int expand_activities_button = 0x7f0a0026;
	public static final int expanded_menu = 0x7f0a002c;
	public static final int home = 0x7f0a0000;
	public static final int homeAsUp = 0x7f0a000a;
	public static final int icon = 0x7f0a002a;
	public static final int ifRoom = 0x7f0a0011;
	public static final int image = 0x7f0a0027;
	public static final int listMode = 0x7f0a0006;
	public static final int list_item = 0x7f0a0029;
	public static final int middle = 0x7f0a0018;
	public static final int never = 0x7f0a0012;
	public static final int none = 0x7f0a0019;
	
	public static final int normal = 0x7f0a0007;
	
	// 菊花进度条
	public static final int progress_circular = 0x7f0a0004;
	
	// 水平进度条
	public static final int progress_horizontal = 0x7f0a0005;
	public static final int radio = 0x7f0a002f;
	
	/**
	 * Search view ids occupy 0x7f0a0031 to 0x7f0a003b, with `edit_query` just below at 0x7f0a0030
	 * and `submit_area` at 0x7f0a0039 inside the block.
	 */
	public static final int search_badge = 0x7f0a0032;
	public static final int search_bar = 0x7f0a0031;
	public static final int search_button = 0x7f0a0033;
	public static final int search_close_btn = 0x7f0a0038;
	public static final int search_edit_frame = 0x7f0a0034;
	public static final int search_go_btn = 0x7f0a003a;
	public static final int search_mag_icon = 0x7f0a0035;
	public static final int search_plate = 0x7f0a0036;
	public static final int search_src_text = 0x7f0a0037;
	public static final int search_voice_btn = 0x7f0a003b;
	public static final int shortcut = 0x7f0a002e;
	public static final int showCustom = 0x7f0a000b;
	public static final int showHome = 0x7f0a000c;
	public static final int showTitle = 0x7f0a000d;
	public static final int split_action_bar = 0x7f0a001e;
	public static final int submit_area = 0x7f0a0039;
	/** tab模式 */
	public static final int tabMode = 0x7f0a0008;
	public static final int title = 0x7f0a002b;
	public static final int top_action_bar = 0x7f0a0020;
	public static final int up = 0x7f0a0021;
	public static final int useLogo = 0x7f0a000e;
	public static final int withText = 0x7f0a0013;
}
