/*
 * Entry points for showing images in ImageViews: each display variant picks a DisplayImageOptions
 * set and a LoggingImageListener carrying a CacheMode, and the four-argument display does the
 * routing. Local paths go to the shared BitmapLoader without options or listener.
 */
package com.support.common.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.support.common.image.ImageOptions;
import com.support.common.image.LoggingImageListener;

/**
 * Paths starting with "/storage" are decoded by BitmapLoader; every other url goes to ImageLoader.
 */
public class ImageDisplay {
	
	public static final String tag = ImageDisplay.class.getSimpleName();
	
	/**
	 * Blocks the calling thread until the image library has loaded the image.
	 */
	public static Bitmap loadBitmap(String picUrl) {
		return ImageLoader.getInstance().loadImageSync(picUrl);
	}

	public static void display(ImageView imageView, String url) {
		display(imageView, url, ImageOptions.defaultOptions);
	}

	public static void display(ImageView imageView, String url, DisplayImageOptions options) {
		display(imageView, url, options, new LoggingImageListener(CacheMode.COMM));
	}

	public static void display(ImageView imageView, String url, DisplayImageOptions options, ImageLoadingListener listener) {
		if (imageView != null) {
	        // A null url becomes empty so the prefix check cannot throw, and the library then
	        // receives an empty url.
	        if (url == null) {
	        	url = "";
	        }
	        // local files are decoded by BitmapLoader instead of the image library
	        if (url.startsWith("/storage")) {
				// Options and listener are not passed on for local files.
				displayFile(imageView, url);
			} else {
				ImageLoader.getInstance().displayImage(url, imageView, options, listener);
			}
		}
	}
	
    public static void displayWithQueue(ImageView imageView, String url, ImageLoadingListener listener) {
            // The count of 3 and LIFO order only apply if this call creates the shared loader;
            // otherwise the existing loader keeps its settings.
            BitmapLoader.getInstance(3, TaskOrder.LIFO).display(url, imageView, listener);
    }

	public static void displayNoCache(ImageView imageView, String url) {
		display(imageView, url, ImageOptions.plainOptions, new LoggingImageListener(CacheMode.NO));
	}

	public static void displayHead(ImageView imageView, String url) {
		display(imageView, url, ImageOptions.headOptions, new LoggingImageListener(CacheMode.HEAD));
	}
	
	public static void displayFile(ImageView imageView, String filePath) {
		BitmapLoader.getInstance(3, TaskOrder.LIFO).display(filePath, imageView);
	}
	
}
