/*
 * Runs a two-step image pick for an activity: takePhoto or choosePhoto starts the camera or the
 * gallery, and the activity's onActivityResult must pass every result on to handleResult. On a
 * camera or gallery result, handleResult starts the system crop on the camera file or the picked
 * image. On the crop's result it decodes the cropped file and returns it. Request codes 1, 2 and 3
 * tell the three steps apart, and the camera and crop images live in fixed files in the external
 * cache dir.
 */
package com.rensatra.yunxiao.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述：拍照/相册选图，再调用系统裁剪；裁剪完成后发出"update_headpic"广播
 */
public class PhotoPickerUtil {

	private static final int REQUEST_CAMERA = 1;

	private static final int REQUEST_GALLERY = 2;

	private static final int REQUEST_CROP = 3;

	/**
	 * Fixed names, so each new photo or crop overwrites the previous one.
	 */
	private static File getFile(Activity activity, String name) {
		return new File(activity.getExternalCacheDir(), name);
	}

	/**
	 * 拍照
	 */
	public static void takePhoto(Activity activity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full image to camera.jpg instead of returning it
		// in the result intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getFile(activity, "camera.jpg")));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * 开启系统相册选图
	 */
	public static void choosePhoto(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, REQUEST_GALLERY);
	}

	/**
	 * 处理onActivityResult：拍照或选图后开启裁剪(输出outputX*outputY，比例aspectX:aspectY)；
	 * 裁剪完成后返回裁剪的图片并发出"update_headpic"广播，其他情况返回null
	 */
	public static Bitmap handleResult(Activity activity, int requestCode, int resultCode, Intent data,
			int outputX, int outputY, int aspectX, int aspectY) {
		// Cancelling at any step, whether camera, gallery or crop, ends the chain here with null.
		if (resultCode != Activity.RESULT_OK) {
			return null;
		}
		switch (requestCode) {
		case REQUEST_CAMERA:
			// The result intent is not read; the photo is taken from the file that takePhoto
			// named.
			startCrop(activity, Uri.fromFile(getFile(activity, "camera.jpg")), outputX, outputY, aspectX, aspectY);
			break;
		case REQUEST_GALLERY:
			// A gallery result without a URI starts no crop.
			if (data != null && data.getData() != null) {
				startCrop(activity, data.getData(), outputX, outputY, aspectX, aspectY);
			}
			break;
		case REQUEST_CROP:
			// The crop writes its image to crop.jpg rather than into the intent; a missing or
			// unreadable file decodes to null and sends no broadcast.
			Bitmap bitmap = BitmapFactory.decodeFile(getFile(activity, "crop.jpg").getPath());
			if (bitmap != null) {
				activity.sendBroadcast(new Intent("update_headpic"));
			}
			return bitmap;
		default:
			break;
		}
		return null;
	}

	private static void startCrop(Activity activity, Uri uri, int outputX, int outputY, int aspectX, int aspectY) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		// Asks the crop to write to EXTRA_OUTPUT instead of packing the bitmap into the result
		// intent.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getFile(activity, "crop.jpg")));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * 以当前时间生成文件名
	 */
	public static String generateFileName() {
		// For example 20160315142501; calls within the same second get the same name.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}
}
