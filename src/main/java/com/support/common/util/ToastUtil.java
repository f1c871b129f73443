/*
 * Short toasts: the context overloads use the caller's context, the single-argument show falls
 * back to BaseApp's application context, and the two error helpers show fixed network and request
 * failure messages.
 */
package com.support.common.util;

import android.content.Context;
import android.widget.Toast;

import com.support.BaseApp;

/**
 * 吐丝，提示信息
 */
public class ToastUtil {

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void show(String msg) {
		show(BaseApp.getAppContext(), msg);
	}

	public static void showToast(Context context, String msg) {
		show(context, msg);
	}

	public static void showNetError(Context context) {
		show(context, "网络连接失败，请检查网络");
	}

	public static void showHttpError(Context context) {
		show(context, "请求失败，请稍后重试");
	}
}
