/*
 * LoadListener whose callbacks all do nothing, so a caller can subclass it and override only the
 * events it needs.
 */
package com.support.framework.net.client;

import com.support.framework.net.http.LoadAsyncTask.LoadListener;

import java.io.File;

public class SimlpeLoadListener implements LoadListener {

	@Override
	public void onCancel(String Url) {
		
	}

	@Override
	public void onError(String Url, String err) {
		
	}

	@Override
	public void onLoadDone(String Url, File file) {
		
	}

	@Override
	public void onLoading(String Url, int pregress) {
		
	}

	@Override
	public void onStartLoad(String Url) {
		
	}

}
