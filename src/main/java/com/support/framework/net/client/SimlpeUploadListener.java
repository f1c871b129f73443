/*
 * UploadListener whose five callbacks all do nothing, so a caller can subclass it and override
 * only the upload events it cares about.
 */
package com.support.framework.net.client;

import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.http.UploadAsyncTask.UploadListener;

public class SimlpeUploadListener implements UploadListener {

	@Override
	public void onCancel(String url) {
		
	}

	@Override
	public void onError(String url, String msg) {
		
	}

	@Override
	public void onStartUpload(String url) {
		
	}

	@Override
	public void onUploadDone(String url, RespondInterface result) {
		
	}

	@Override
	public void onUploading(String url, int Pregress) {
		
	}

}
