package com.rensatra.yunxiao;

/**
 * Styleable attribute sets read by the app's custom views; index i of an array is the index the
 * view passes to TypedArray.
 */
public final class StyleAttrs {

	/**
	 * MoveBallView: 0 ball_color, 1 line_color, 2 view_width, 3 view_height, 4 ball_size,
	 * 5 max_distance, 6 ball_num, 7 ball_speed, 8 is_dynamic_size, 9 is_random_size.
	 */
	public static final int[] MoveBall = { AttrRes.ball_color, AttrRes.line_color,
			AttrRes.view_width, AttrRes.view_height, AttrRes.ball_size, AttrRes.max_distance,
			AttrRes.ball_num, AttrRes.ball_speed, AttrRes.is_dynamic_size, AttrRes.is_random_size };
}
