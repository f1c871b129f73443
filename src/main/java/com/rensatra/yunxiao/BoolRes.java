/*
 * Names seven int ids that fill 2131099648 to 2131099654 without gaps; client_config_log is listed
 * first but holds the highest value.
 */
package com.rensatra.yunxiao;

public final class BoolRes {

	public static final int client_config_log = 2131099654;
	public static final int abc_action_bar_embed_tabs_pre_jb = 2131099648;
	public static final int abc_action_bar_expanded_action_views_exclusive = 2131099649;
	public static final int abc_split_action_bar_is_narrow = 2131099650;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131099651;
	public static final int abc_config_allowActionMenuItemTextWithIcon = 2131099652;
	public static final int abc_config_actionMenuItemAllCaps = 2131099653;
}
