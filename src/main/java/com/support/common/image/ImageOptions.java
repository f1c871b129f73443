/*
 * Holds three shared Universal Image Loader display configurations, each built once when the class
 * loads. Each passes a new Handler, so the class must first be touched on a thread that has a
 * Looper, and the callbacks post to that thread.
 */
package com.support.common.image;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.support.resources.Drawables;

/**
 * Display options for the image loader.
 */
public final class ImageOptions {
	/**
	 * Uses the error drawable for empty URIs and failures, a 300 ms delay, and memory and disk
	 * caching. It honours EXIF orientation, scales exactly with stretching, uses 2-byte RGB_565
	 * pixels without alpha, and rounds corners with radius 20.
	 */
	public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(Drawables.client_img_error)
			.showImageOnFail(Drawables.client_img_error)
			.resetViewBeforeLoading(false)
			.delayBeforeLoading(300)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new RoundedBitmapDisplayer(20))
			.handler(new Handler())
			.build();

	/**
	 * Like the default, but shows a placeholder while loading, uses the head error drawable, waits
	 * 100 ms and uses a much larger corner radius of 120.
	 */
	public static final DisplayImageOptions headOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(Drawables.client_img_head_bg)
			.showImageForEmptyUri(Drawables.client_img_head_error)
			.showImageOnFail(Drawables.client_img_head_error)
			.resetViewBeforeLoading(false)
			.delayBeforeLoading(100)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new RoundedBitmapDisplayer(120))
			.handler(new Handler()).build();

	/**
	 * Sets no placeholder images, scale type or bitmap config, so the loader's defaults apply;
	 * radius 0 leaves the corners square.
	 */
	public static final DisplayImageOptions plainOptions = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(false)
			.delayBeforeLoading(-1)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(0))
			.handler(new Handler()).build();

}
