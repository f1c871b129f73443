/*
 * Names two adjacent int ids; type_text, listed first, holds the higher one.
 */
package com.rensatra.yunxiao;

public final class IdRes {

	/** 通用Type */
	public static final int type_text = 2131558401;

	/** 贺卡文案 */
	public static final int box_greet_card_txt = 2131558400;

}
