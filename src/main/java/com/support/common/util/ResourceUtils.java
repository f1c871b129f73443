/*
 * Static helpers that read colors, dimensions, drawables, strings, display metrics and resource
 * ids, mostly through the application context from BaseApp. dpToPx and pxToDp convert by the
 * screen density and round half up.
 */
package com.support.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.support.BaseApp;

public class ResourceUtils {

	
	public static int getColor(int id) {
		return BaseApp.getAppContext().getResources().getColor(id);
	}
	
	public static int dpToPx(Context context, float dp) {
			
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds, e.g. 3dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * scale + 0.5f);
	}
	
	
	/**
	 * getIdentifier returns 0 for an unknown name, in which case defId is returned instead.
	 */
	public static int getResourceId(Context context, String name, String type, int defId){
		int id = context.getResources().getIdentifier(name, type, context.getPackageName());
		if (id == 0) {
			id = defId;
		}
		return id;
	}
	
	public static int getIdByName(String name){
		return getResourceId(BaseApp.getAppContext(), name, "id", 0);
	}
	
	public static Resources getResources(){
		return BaseApp.getAppContext().getResources();
	}
	
	public static float getDimension(int id) {
		Resources res = BaseApp.getAppContext().getResources();
		return res.getDimension(id);
	}
	
	public static int pxToDp(Context context,float pxValue) {          
	       final float scale = context.getResources().getDisplayMetrics().density;  
	       // E.g. 5px at density 1.5 gives 3.33 + 0.5, truncated to 3.
	       return (int) (pxValue / scale + 0.5f);  
	 }  
	
	public static DisplayMetrics getDisplayMetrics() {
		return BaseApp.getAppContext().getResources().getDisplayMetrics();
	}
	
	public static Drawable getDrawable(int id) {
		Resources res = BaseApp.getAppContext().getResources();
		Drawable drawable = res.getDrawable(id);
		return drawable;
	}
	
	public static String getString(int id) {
		Resources res = BaseApp.getAppContext().getResources();
		return res.getString(id);
	}
}
