package com.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.b.a.a.a.b.c;
import com.b.a.a.b.a.g;
import com.b.a.b.a.h;
import com.b.a.b.l;
import com.support.framework.db.cache.DaoManager;
import com.support.framework.net.http.AutoHelper;
import com.support.resources.BoolRes;
import com.support.resources.StringResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the process-wide instance and context and tracks open activities for exitApp. Subclasses
 * supply the AutoHelper.
 */
public abstract class BaseApp extends Application {
	public abstract AutoHelper getAutoHelper();
	
	static Context appContext;
	
	public static BaseApp getInstance() {
		return instance;
	}
	
	public static Context getAppContext() {
		return appContext;
	}
	
	private static BaseApp instance;
	
	private List<Activity> activities;
	
	@SuppressLint("NewApi")
	private void initServices() {
		/** 初始化 cookie */
		CookieSyncManager.createInstance(getAppContext());
		CookieManager.getInstance().removeSessionCookie();
		
		// activities stays null until this runs, so addActivity and exitApp depend on onCreate
		// having completed.
		activities = new ArrayList<Activity>();
		
		/** 初始化图片加载配置 */
		configureImageLoader(getApplicationContext());
		
		/** 初始化捕捉异常 */
		final CrashHandler handler = new CrashHandler(this);
		handler.register();
	}
	
	private void configureImageLoader(final Context context) {
		final l config = new l(context);
		config.a(1080, 1080);
		config.b(3);
		config.a(3);
		config.a();
		config.b(new c());
		config.f(50 * 1024 * 1024);
		config.a(new g(2 * 1024 * 1024));
		config.c(3 * 1024 * 1024);
		config.a(h.LIFO);
		config.g(200);
		
		// None of the settings above take effect until the built configuration is handed to the
		// loader here.
		com.b.a.b.g.a().a(config.c());
	}
	
	public void addActivity(final Activity activity) {
		activities.add(activity);
	}
	
	public void removeActivity(final Activity activity) {
		activities.remove(activity);
	}
	
	public void exitApp() {
		for (int i = 0; i < activities.size(); i++) {
			activities.get(i).finish();
		}
		// System.exit ends the process at once, so the session must be closed before it.
		DaoManager.getInstance().closeSession();
		System.exit(0);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// These must be set before initServices, which reads getAppContext for cookies, and before
		// the crash handler uses the context.
		appContext = getApplicationContext();
		instance = this;
		
		// The AppConfig defaults stay in force until these resource values replace them.
		AppConfig.logEnabled = appContext.getResources().getBoolean(BoolRes.client_config_log);
		AppConfig.configName = appContext.getResources().getString(StringResources.client_config_name);
		
		initServices();
	}
}
