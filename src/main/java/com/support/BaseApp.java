/*
 * Application base class that, in `onCreate`, publishes its context and instance through statics
 * and copies the log switch and configuration name from resources into `AppConfig`. It then clears
 * session cookies, configures the shared image loader, creates the activity list and installs the
 * crash handler. Activities are tracked through `addActivity` and `removeActivity`. `exitApp`
 * finishes every tracked activity, closes the database session and ends the process. Concrete
 * subclasses must supply `getAutoHelper`.
 */
package com.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.support.framework.db.cache.DaoManager;
import com.support.framework.net.http.AutoHelper;
import com.support.resources.BoolRes;
import com.support.resources.StringResources;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApp extends Application {
	/**
	 * Each concrete application provides its own helper; nothing in this class calls it.
	 */
	public abstract AutoHelper getAutoHelper();
	
	/**
	 * Package-visible so `CrashNotifyThread` can read it directly; it stays null until `onCreate`
	 * has run.
	 */
	static Context appContext;
	
	public static BaseApp getInstance() {
		return instance;
	}
	
	public static Context getAppContext() {
		return appContext;
	}
	
	/**
	 * Set in `onCreate`, so `getInstance` returns null before the application object is created.
	 */
	private static BaseApp instance;
	
	/**
	 * Created in `initServices`, so `addActivity`, `removeActivity` and `finishAllActivities` may
	 * only be called after `onCreate` has finished.
	 */
	private List<Activity> activities;
	
	@SuppressLint("NewApi")
	private void initServices() {
		/** 初始化 cookie */
		CookieSyncManager.createInstance(getAppContext());
		// Session cookies, those without an expiry, are cleared on every process start, so each
		// launch begins without them.
		CookieManager.getInstance().removeSessionCookie();
		
		activities = new ArrayList<Activity>();
		
		/** 初始化图片加载配置 */
		configureImageLoader(getApplicationContext());
		
		/** 初始化捕捉异常 */
		final CrashHandler handler = new CrashHandler(this);
		// Registered last, once the rest of the setup has succeeded; `register` saves whatever
		// default handler was installed before replacing it.
		handler.register();
	}
	
	private void configureImageLoader(final Context context) {
		final ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		// Caps the size at which decoded bitmaps are kept in memory at 1080 by 1080 pixels.
		config.memoryCacheExtraOptions(1080, 1080);
		// Uses Java's thread priority scale of 1 to 10, so 3 runs image loading below normal
		// priority.
		config.threadPriority(3);
		config.threadPoolSize(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
		config.diskCacheSize(50 * 1024 * 1024);
		// 2 * 1024 * 1024 = 2,097,152 bytes, with the least frequently used bitmaps evicted first
		// once the limit is reached.
		config.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024));
		config.memoryCacheSize(3 * 1024 * 1024);
		// LIFO means the most recently queued request is loaded first, so images for rows that
		// just scrolled into view go ahead of older ones.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.discCacheFileCount(200);
		
		// The shared loader must be initialised before any image is displayed; doing it here in
		// `onCreate` runs it before any activity starts.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
	}
	
	public void addActivity(final Activity activity) {
		activities.add(activity);
	}
	
	public void removeActivity(final Activity activity) {
		activities.remove(activity);
	}
	
	/**
	 * Order matters: activities are finished and the session closed first, because
	 * `System.exit(0)` ends the process and nothing after it runs.
	 */
	public void exitApp() {
		finishAllActivities();
		DaoManager.getInstance().closeSession();
		System.exit(0);
	}
	
	/**
	 * Finishes every open activity; the process keeps running.
	 */
	public void finishAllActivities() {
		// Entries are not removed here; each one stays in the list until `removeActivity` is
		// called for it.
		for (int i = 0; i < activities.size(); i++) {
			activities.get(i).finish();
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Both statics are set first so that `initServices`, the crash handler and
		// `CrashNotifyThread` can rely on them.
		appContext = getApplicationContext();
		instance = this;
		
		// Replaces the default true with the build's boolean resource; `CrashHandler` reads it
		// later to decide whether to write crash files.
		AppConfig.logEnabled = appContext.getResources().getBoolean(BoolRes.client_config_log);
		AppConfig.configName = appContext.getResources().getString(StringResources.client_config_name);
		
		// Runs after `AppConfig` is filled, so services set up here see the resource-based values.
		initServices();
	}
}
