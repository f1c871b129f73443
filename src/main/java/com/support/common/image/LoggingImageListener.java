/*
 * Image loading listener that logs each image URI under the shared image tag when loading starts.
 * Otherwise it keeps the base listener's behaviour, except that a failure triggers nothing.
 */
package com.support.common.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.support.common.log.Logger;
import com.support.common.util.CacheMode;
import com.support.common.util.ImageDisplay;

/**
 * 异步图片加载监听器
 */
public class LoggingImageListener extends SimpleImageLoadingListener {
	public LoggingImageListener() {
	}

	/**
	 * The cache mode argument is accepted but neither stored nor used.
	 */
	public LoggingImageListener(CacheMode mode) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		Logger.logInfo(ImageDisplay.tag, imageUri);
		super.onLoadingStarted(imageUri, view);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
	}
}
