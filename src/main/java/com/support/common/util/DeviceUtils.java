/*
 * Static helpers that read device, telephony, network, storage and package details from Android
 * system services, and that start system screens such as the browser, SMS composer, phone call and
 * wireless settings. Each method stands alone and keeps no state between calls: it takes a Context
 * or Activity where it needs one, or else uses BaseApp's application context. Several lookups fall
 * back to a fixed value (empty string, zero, -1, "--" or a resource dimension) instead of
 * throwing, while the intent-starting methods let any startActivity failure reach the caller. Two
 * methods reach private platform classes through reflection, and getNavigationBarHeight relies on
 * hasNavigationBar.
 */
package com.support.common.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.support.BaseApp;
import com.support.common.log.Logger;
import com.support.framework.broadcast.NetworkType;
import com.support.resources.DimenRes;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 手机相关信息工具类
 */
public final class DeviceUtils {
	/**
	 * Log tag used when network interface enumeration fails in getLocalIpAddress.
	 */
	private static final String TAG = "SystemManage";

	/**
	 * Private so the class is never instantiated; every member is static.
	 */
	private DeviceUtils() {

	}

    public static String getAppPackageName() {
        // Reads the package name from BaseApp's application context instead of from a context
        // passed in by the caller.
        return BaseApp.getAppContext().getPackageName();
    }

    /**
	 * 获取运营商名称
	 *
	 * @param context
	 *            上下文
	 * @return 运营商名称
	 */
	public static String getOperatorName(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = tm.getSubscriberId();
		if (imsi == null || imsi.equals("")) {
			return "";
		}
		// The leading digits of the subscriber ID choose the carrier name, and only a prefix match
		// is needed, so IDs starting 46000 and 46002 give the same result.
		if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
			return "中国移动";
		} else if (imsi.startsWith("46001")) {
			return "中国联通";
		} else if (imsi.startsWith("46003")) {
			return "中国电信";
		}

		// Reached for a non-empty ID whose prefix matches none of the four above, so callers must
		// handle both null here and the "" returned for a missing ID.
		return null;
	}

	/**
	 * 隐藏软键盘
	 * @param activity
	 */
	public static void hideSoftInput(Activity activity) {
		// peekDecorView does not force the window's decor to be created; if it does not exist yet,
		// nothing is hidden.
		View view = activity.getWindow().peekDecorView();
		if (null != view) {
			InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	}

	/**
	 * 设置屏幕亮度 0~255
	 * @param activity
	 * @param paramInt
	 */
	public static void setScreenBrightness(Activity activity, int paramInt) {
		WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
		// Scales the 0..255 input to the 0.0..1.0 range the window attribute uses; for example 128
		// gives about 0.502. Values outside 0..255 are not clamped.
		float f = paramInt / 255.0F;
		localLayoutParams.screenBrightness = f;
		// The changed attributes must be set back on the window to take effect, and they apply
		// only to this window, not to the system setting.
		activity.getWindow().setAttributes(localLayoutParams);
	}

	/**
	 * 打开浏览器
	 * @param context
	 * @param paramString
	 */
	public static void openUrl(Context context, String paramString) {
		Uri parse = Uri.parse(paramString);
		// Any URI scheme is passed through; startActivity throws ActivityNotFoundException when no
		// app handles the URI.
		Intent localIntent = new Intent("android.intent.action.VIEW", parse);
		context.startActivity(localIntent);
	}

	/**
	 * 发短信
	 * @param context
	 * @param phone 电话号码
	 * @param smsBody 消息内容
	 */
	public static void sendSms(Context context, String phone, String smsBody) {
		final String SMS_SCHEME = "smsto";
		// Both phone and smsBody must be non-null because trim is called on each; the trimmed
		// number becomes the scheme-specific part of an smsto URI.
		Uri SMSToUri = Uri.fromParts(SMS_SCHEME, phone.trim(), null);
		Intent intent = new Intent(Intent.ACTION_SENDTO, SMSToUri);
		final String SMS_BODY_KEY = "sms_body";
		intent.putExtra(SMS_BODY_KEY, smsBody.trim());
		context.startActivity(intent);
	}

	/**
	 * 隐藏键盘
	 * @param view
	 */
	public static void hideSoftInput(View view) {
		InputMethodManager manger = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// HIDE_NOT_ALWAYS leaves in place a keyboard that the user opened explicitly.
		manger.hideSoftInputFromWindow(view.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

	}

	/**
	 * 获取当前屏幕亮度值  0~255
	 * @param activity
	 * @return
	 */
	public static int getScreenBrightness(Activity activity) {
		int i = 0;
		ContentResolver localContentResolver = activity.getContentResolver();
		try {
			// Reads the system-wide setting, not the per-window value set by setScreenBrightness;
			// a missing setting leaves the result at 0.
			i = Settings.System.getInt(localContentResolver, "screen_brightness");
		} catch (Settings.SettingNotFoundException localSettingNotFoundException) {

		}
		return i;
	}

	/**
	 * 获取蓝牙MAC地址
	 * @return
	 */
	public static String getBluetoothAddress() {
		String result = "";
		BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mAdapter != null) {
			// The result stays "" when the device has no Bluetooth adapter.
			result = mAdapter.getAddress();
		}
		return result;
	}

	/**
	 * 获取IMEI
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		String str;
		TelephonyManager localTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String id = localTelephonyManager.getDeviceId();
		if (null != id) {
			str = id;
			// IDs longer than 15 characters are cut to their first 15, so a 17-character ID loses
			// its last two; shorter IDs are returned unchanged.
			if (id.length() > 15)
				str = id.substring(0, 15);
		} else {
			// When the telephony service gives no ID, a fixed fallback of the same 15-character
			// length is returned.
			str = "000000000000000";
		}

		return str;
	}

	/**
	 * 拨打电话
	 * @param context
	 * @param phoneNumber
	 */
	public static void dialPhone(Context context, String phoneNumber) {
		final String TEL_SCHEME = "tel:";
		Uri parse = Uri.parse(TEL_SCHEME + phoneNumber.trim());
		// ACTION_CALL places the call at once instead of opening the dialer, and it needs the
		// CALL_PHONE permission.
		context.startActivity(new Intent(Intent.ACTION_CALL, parse));
	}

	/**
	 * 显示键盘
	 * @param view
	 */
	public static void showSoftInput(View view) {
		// Focus is requested first so that the input method is attached to this view before the
		// keyboard is requested.
		view.requestFocus();

		InputMethodManager mgr = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		mgr.showSoftInput(view, 0);
	}

	/**
	 * 获取状态栏高度
	 * @return
	 */
	public static int getStatusBarHeight() {
		int px;
		try {
			// Reflection on the platform's internal dimension class reads the resource ID of
			// status_bar_height; any failure along the way, such as a missing class or field, goes
			// to the catch block.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(o).toString());
			px = BaseApp.getAppContext().getResources().getDimensionPixelSize(x);
		} catch (Exception e) {

			// The fallback height comes from the app's own px45dp dimension.
			px = (int) BaseApp.getAppContext().getResources().getDimension(DimenRes.px45dp);
		}
		return px;
	}

	/**
	 * 获取手机号码
	 * @param context
	 * @return
	 */
	public static String getPhoneNumber(Context context) {
		// Returns whatever the telephony service reports, which may be null or empty; no fallback
		// is applied.
		String str = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		return str;
	}

	/**
	 * 获取本地IP地址
	 * @return
	 */
	public static String getLocalIpAddress() {
		try {
			// Returns the first non-loopback IPv4 address found, in enumeration order, across all
			// interfaces and skips IPv6 addresses; the result is "" if none exist or if
			// enumeration fails.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface networkInterface = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			Logger.logError(TAG, "获取网络信息失败!");
		}
		return "";
	}

	/**
	 * 获取设备的WiFi mac地址
	 * @param context
	 * @return
	 */
	public static String getWifiMacAddress(Context context) {
		WifiManager mWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo mWifiInfo = mWifi.getConnectionInfo();
		// The MAC address from the current Wi-Fi connection info is returned as reported, with no
		// fallback.
		String strMacAddr = mWifiInfo.getMacAddress();
		return strMacAddr;
	}

	/**
	 * 获取设备的Android ID
	 * @param context
	 * @return
	 */
	public static String getAndroidId(Context context) {
		String id = android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		return id;

	}

	/**
	 * 判断SdCard是否可用
	 * @return
	 */
	public static boolean isSdCardMounted() {
		// True only for the read-write mounted state; a read-only mount counts as unavailable.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取可用内存
	 * @return
	 */
	public static long getDataAvailableSize() {

		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Free bytes on the data partition, found as available blocks times block size; for
		// example, 1000 blocks of 4096 bytes give 4,096,000.
		return availableBlocks * blockSize;

	}

	/**
	 * 判断设备是否显示虚拟导航栏
	 * @param context
	 * @return
	 */
	public static boolean hasNavigationBar(Context context) {

		boolean hasNavigationBar = false;
		final Resources resources = context.getResources();

		// The framework's config_showNavigationBar boolean gives the default; an ID of 0 means the
		// resource is absent, and the result then stays false.
		final int id = resources.getIdentifier("config_showNavigationBar",
				"bool", "android");
		// getBoolean只返回true和false
		if (id > 0) {
			hasNavigationBar = resources.getBoolean(id);
		}

		try {
			// The hidden SystemProperties class is read through reflection, and qemu.hw.mainkeys
			// overrides the resource value: "1" means there is no bar and "0" forces one. Any
			// other value, or a reflection failure, keeps the resource result.
			Class c = Class.forName("android.os.SystemProperties");
			final Method get = c.getMethod("get", String.class);
			final String mHasNavigationBar = (String) get.invoke(c,
					"qemu.hw.mainkeys");
			if ("1".equals(mHasNavigationBar)) {
				hasNavigationBar = false;
			} else if ("0".equals(mHasNavigationBar)) {
				hasNavigationBar = true;
			}

		} catch (Exception e) {
		}

		return hasNavigationBar;
	}

	/**
	 * 获取虚拟导航栏高度
	 * @param context
	 * @return
	 */
	public static int getNavigationBarHeight(Context context){
		int d = 0;
		final Resources resources = context.getResources();

		final int id = resources.getIdentifier("navigation_bar_height",
				"dimen", "android");
		// A height is returned only when the resource exists and hasNavigationBar agrees, so a
		// device with the dimension but no bar gets 0.
		if (id > 0 && hasNavigationBar(context)) {
			 d = resources.getDimensionPixelSize(id);
		}
		return d;

	}

	/**
	 * 获取SdCard可用内存
	 * @return
	 */
	public static long getSdCardAvailableSize() {
		// -1 marks an unmounted card, which keeps it distinct from a mounted card with 0 bytes
		// free.
		long availableBlocks = -1;
		if (isSdCardMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			// The int block count is widened when it is multiplied by the long block size, so the
			// byte total is computed in long.
			availableBlocks = stat.getAvailableBlocks() * blockSize;
		}
		return availableBlocks;
	}

	/**
	 * 获取网络类型
	 * @param context
	 * @return
	 */
	public static NetworkType getNetworkType(Context context) {// 获取网络类型

		// The value stays NONET when there is no active network, for connection types other than
		// Wi-Fi or mobile, and for any mobile subtype not listed below.
		NetworkType netWorktype = NetworkType.NONET;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		if (info == null) {
			netWorktype = NetworkType.NONET;
		} else {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				netWorktype = NetworkType.WIFI;
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Mobile subtypes are grouped into generations: for example, EDGE gives G2, HSPA
				// gives G3 and LTE gives G4.
				switch (info.getSubtype()) {
					case TelephonyManager.NETWORK_TYPE_GPRS:
						netWorktype = NetworkType.G2;
						break;
					case TelephonyManager.NETWORK_TYPE_CDMA:
						netWorktype = NetworkType.G2;
						break;
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
					case TelephonyManager.NETWORK_TYPE_EDGE:
						netWorktype = NetworkType.G2;
						break;

					// ////////////////////////////////////////////////////////////////////////////
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
						netWorktype = NetworkType.G3;
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
						netWorktype = NetworkType.G3;
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
						netWorktype = NetworkType.G3;
						break;
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
						netWorktype = NetworkType.G3;
						break;

					// ////////////////////////////////////////////////////////////////////////////
					case TelephonyManager.NETWORK_TYPE_LTE:
						netWorktype = NetworkType.G4;
						break;
				}
			}
		}

		return netWorktype;
	}

	// 打开无线设置页面
	public static void openWirelessSettings(Context context) {
		Intent intent = new Intent();
		intent.setAction(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
		// NEW_TASK lets the settings screen start from a non-Activity context such as the
		// application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

	}

	/**
	 * 获取版本代码
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		PackageManager manager = context.getPackageManager();
		try {
			// Looks up this app's own package; a NameNotFoundException leaves versionCode at 0.
			PackageInfo info = manager.getPackageInfo(context
					.getApplicationContext().getPackageName(), 0);

			versionCode = info.versionCode;
		} catch (NameNotFoundException e) {
		}
		return versionCode;
	}

	/**
	 * 获取版本名称
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		// "--" is kept when the package lookup fails.
		String versionName = "--";
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context
					.getApplicationContext().getPackageName(), 0);
			versionName = info.versionName;
		} catch (NameNotFoundException e) {
		}
		return versionName;
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		boolean netSataus = false;
		if (info != null) {
			// A null active network gives false; otherwise the result is the active network's
			// connected state.
			netSataus = connectivity.getActiveNetworkInfo().isConnected();
		}
		return netSataus;
	}

}
