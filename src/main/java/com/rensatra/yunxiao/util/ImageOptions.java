package com.rensatra.yunxiao.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.rensatra.yunxiao.R;

public final class ImageOptions {
	/**
	 * new Handler() runs during class loading and binds to that thread's Looper; loading on a
	 * thread without one throws. RGB_565 drops alpha, so transparent areas render opaque.
	 */
	public static final d_2 PROJECT_IMAGE_OPTIONS = new f_2().b(R.drawable.project_icon)
			.c(R.drawable.project_icon)
			.d(R.drawable.project_icon).a(false).e(300).b(true).c(true)
			.e(true).a(com.b.a.b.a.e.EXACTLY_STRETCHED)
			.a(Bitmap.Config.RGB_565).a(new com.b.a.b.c.c(20))
			.a(new Handler()).d();

	public static final d_2 HEAD_IMAGE_OPTIONS = new f_2().b(R.drawable.client_img_head_bg)
			.c(R.drawable.client_img_head_error)
			.d(R.drawable.client_img_head_error).a(false).e(100).b(true).c(true)
			.e(true).a(com.b.a.b.a.e.EXACTLY_STRETCHED)
			.a(Bitmap.Config.RGB_565).a(new com.b.a.b.c.c(120))
			.a(new Handler()).d();
	public static final d_2 DEFAULT_OPTIONS=new f_2()
	.a(false).e(-1).b(true).c(true).e(true).a(new com.b.a.b.c.c(0)).a(new Handler()).d();
}
