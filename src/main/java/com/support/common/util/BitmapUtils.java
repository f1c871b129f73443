package com.support.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片处理
 */
public class BitmapUtils {

	/**
	 * Decodes a local file, sampled down by a power of two to about reqWidth x reqHeight; a size
	 * of 0 or less is not limited.
	 */
	public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		if (reqWidth > 0 && reqHeight > 0) {
			while (options.outWidth / (sampleSize * 2) >= reqWidth
					&& options.outHeight / (sampleSize * 2) >= reqHeight) {
				sampleSize *= 2;
			}
		}
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Writes a copy sampled to about width x height into the image folder on the SD card, as JPEG
	 * when jpeg is true, else PNG. Returns the copy's path, or "" when it fails.
	 */
	public static String compressFileToImageDir(String file, int width, int height, boolean jpeg) {
		try {
			Bitmap bitmap = decodeSampledFile(file, width, height);
			if (bitmap == null) {
				return "";
			}
			File dir = new File(FileUtils.sdcardDir + "image");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File out = new File(dir, "compress_" + new File(file).getName());
			try {
				FileOutputStream fos = new FileOutputStream(out);
				try {
					bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 80, fos);
					fos.flush();
				} finally {
					fos.close();
				}
			} finally {
				bitmap.recycle();
			}
			return out.getPath();
		} catch (Exception e) {
			return "";
		}
	}
}
