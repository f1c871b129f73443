/*
 * Static helpers for the app. The toasts go through YunXiaoApp's application context, view lookups
 * go to ViewUtils' cache, the screen size is read from the display metrics, and a bitmap can be
 * saved as JPEG on external storage with a toast reporting the result.
 */
package com.rensatra.yunxiao.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.support.common.util.ViewUtils;
import com.rensatra.yunxiao.YunXiaoApp;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 类描述：Toast、控件查找、屏幕尺寸和图片保存的静态工具
 */
public class ToastUtil {

	public static void show(String msg) {
		// Uses the application context, so it can be called where no activity is at hand.
		Toast.makeText(YunXiaoApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String msg) {
		Toast.makeText(YunXiaoApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * ListView的convertView中按ID查找控件，查找结果缓存在view的tag中
	 */
	public static <E extends View> E findView(View view, int id) {
		// E is inferred from the assignment, so the call site needs no cast.
		return ViewUtils.getCachedView(view, id);
	}

	public static <E extends View> E get(View view, int id) {
		return ViewUtils.getCachedView(view, id);
	}

	/**
	 * @return {屏幕宽, 屏幕高}，单位px
	 */
	public static int[] getScreenSize() {
		DisplayMetrics dm = YunXiaoApp.getAppContext().getResources().getDisplayMetrics();
		// Width and height in the current orientation.
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	/**
	 * 把图片以JPEG保存到SD卡的dir目录下，文件名fileName，并提示保存结果
	 */
	public static void saveBitmap(Bitmap bitmap, String fileName, String dir) {
		// dir is appended to the storage path as it stands, so it needs a leading separator; for
		// example, "/yunxiao" gives <storage>/yunxiao.
		File folder = new File(Environment.getExternalStorageDirectory().getPath() + dir);
		// If the folder cannot be made, opening the stream throws and the failure toast is shown.
		folder.mkdirs();
		File file = new File(folder, fileName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Quality 100 is the highest JPEG quality.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			show("图片已保存到" + file.getPath());
		} catch (Exception e) {
			show("图片保存失败");
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception ignored) {
				}
			}
		}
	}
}
