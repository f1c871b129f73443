package com.support.common.image;

import android.graphics.Bitmap;
import android.os.Handler;

import com.b.a.b.a.e;
import com.b.a.b.c.c;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.support.resources.Drawables;

/**
 * Display options for the image loader.
 */
public final class ImageOptions {
	/**
	 * Each option set is built once, when this class loads. new Handler() binds to the looper of
	 * the loading thread, so that thread must have one.
	 */
	public static final d_2 defaultOptions = new f_2().c(Drawables.client_img_error)
			.d(Drawables.client_img_error)
			.a(false)
			.e(300)
			.b(true)
			.c(true)
			.e(true)
			.a(e.EXACTLY_STRETCHED)
			.a(Bitmap.Config.RGB_565)
			.a(new c(20))
			.a(new Handler())
			.d();

	public static final d_2 headOptions = new f_2()
			.b(Drawables.client_img_head_bg)
			.c(Drawables.client_img_head_error)
			.d(Drawables.client_img_head_error)
			.a(false)
			.e(100)
			.b(true)
			.c(true)
			.e(true)
			.a(e.EXACTLY_STRETCHED)
			.a(Bitmap.Config.RGB_565)
			.a(new c(120))
			.a(new Handler()).d();

	public static final d_2 plainOptions = new f_2()
			.a(false)
			.e(-1)
			.b(true)
			.c(true)
			.e(true)
			.a(new c(0))
			.a(new Handler()).d();

}
