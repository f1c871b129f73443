package com.support.common.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b;
import com.b.a.b.f.d;
import com.support.common.log.Logger;
import com.support.common.util.CacheMode;
import com.support.common.util.ImageDisplay;

/**
 * 异步图片加载监听器
 */
public class LoggingImageListener extends d {
	public LoggingImageListener() {
	}

	public LoggingImageListener(CacheMode mode) {
	}

	@Override
	public void a(String imageUri, View view) {
		// Logs the URI under the shared image tag, then hands the start callback on to the parent.
		Logger.logInfo(ImageDisplay.tag, imageUri);
		super.a(imageUri, view);
	}

	@Override
	public void a(String imageUri, View view, b failReason) {
	}

	@Override
	public void a(String imageUri, View view,
			Bitmap loadedImage) {
		super.a(imageUri, view, loadedImage);
	}
}
