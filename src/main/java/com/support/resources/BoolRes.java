/*
 * Boolean resource identifiers as compile-time constants. `BaseApp.onCreate` passes
 * `client_config_log` to `Resources.getBoolean` to set `AppConfig.logEnabled`, so its value must
 * match the identifier the resource build assigns.
 */
package com.support.resources;

public final class BoolRes {
	/**
	 * The six `abc_` entries run 0x7f060000 to 0x7f060005, just below `client_config_log`.
	 */
	public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f060000;
	public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f060001;
	public static final int abc_config_actionMenuItemAllCaps = 0x7f060005;
	public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f060004;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f060003;
	public static final int abc_split_action_bar_is_narrow = 0x7f060002;
	
	/** 日志开关 */
	public static final int client_config_log = 0x7f060006;
}
