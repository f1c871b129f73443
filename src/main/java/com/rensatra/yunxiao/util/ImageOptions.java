/*
 * Shared Universal Image Loader display settings, built once when the class loads. There is one
 * set for project icons, one for head avatars and one plain default. Each calls new Handler(),
 * which binds to the Looper of the loading thread. The class must therefore first be touched on a
 * thread that has a Looper, normally the main thread, or class initialisation fails.
 */
package com.rensatra.yunxiao.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.rensatra.yunxiao.R;

public final class ImageOptions {
	/**
	 * The project icon stands in while loading, for an empty URI and on failure. Loading waits 300
	 * ms, results are cached in memory and on disk, and images are stretched to the view. RGB_565
	 * uses 2 bytes per pixel instead of 4, and corners get a 20 px radius.
	 */
	public static final DisplayImageOptions PROJECT_IMAGE_OPTIONS = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.project_icon)
			.showImageForEmptyUri(R.drawable.project_icon)
			.showImageOnFail(R.drawable.project_icon).resetViewBeforeLoading(false).delayBeforeLoading(300).cacheInMemory(true).cacheOnDisc(true)
			.considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))
			.handler(new Handler()).build();

	/**
	 * Avatar variant: a background shows while loading and an error image for an empty URI or
	 * failure. Loading waits 100 ms and corners get a 120 px radius.
	 */
	public static final DisplayImageOptions HEAD_IMAGE_OPTIONS = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.client_img_head_bg)
			.showImageForEmptyUri(R.drawable.client_img_head_error)
			.showImageOnFail(R.drawable.client_img_head_error).resetViewBeforeLoading(false).delayBeforeLoading(100).cacheInMemory(true).cacheOnDisc(true)
			.considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(120))
			.handler(new Handler()).build();
	/**
	 * No placeholder images are set. A negative delay means loading starts without waiting, and a
	 * radius of 0 leaves square corners.
	 */
	public static final DisplayImageOptions DEFAULT_OPTIONS=new DisplayImageOptions.Builder()
	.resetViewBeforeLoading(false).delayBeforeLoading(-1).cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0)).handler(new Handler()).build();
}
