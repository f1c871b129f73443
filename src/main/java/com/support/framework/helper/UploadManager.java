/*
 * Starts file uploads as UploadAsyncTask instances and keeps them in a static map keyed by file
 * path, so they can be cancelled by path. The six-argument upload packs its arguments into an
 * UploadBean, and upload(UploadBean) creates, records and starts the task. The shared instance
 * comes from UploadManagerHolder.
 */
package com.support.framework.helper;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.bean.UploadBean;
import com.support.framework.net.http.UploadAsyncTask;
import com.support.framework.net.http.UploadAsyncTask.UploadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传文件
 *
 */
public class UploadManager {

	/**
	 * A new upload for the same path replaces the earlier entry without cancelling that task.
	 */
	private static Map<String, UploadAsyncTask> tasks = new HashMap<String, UploadAsyncTask>();

	public static UploadManager getInstance() {
		return UploadManagerHolder.instance;
	}

	public static Map<String, UploadAsyncTask> getTasks() {
		// Returns the live map, not a copy.
		return tasks;
	}

	@SuppressLint("NewApi")
	public void upload(UploadBean u) {
		UploadAsyncTask uloadTask = new UploadAsyncTask(u);
		tasks.put(u.getFile(), uloadTask);
		// Running on the thread pool lets uploads proceed in parallel; that method exists from API
		// 11, so older devices use execute().
		if (Build.VERSION.SDK_INT >= 11) {
			uloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
        	uloadTask.execute();
        }
	}

	public void cancelUpload(String file) {
		if (tasks.get(file) != null) {
			// true asks for the running thread to be interrupted. The entry stays in the map, and
			// unknown paths do nothing.
			tasks.get(file).cancel(true);
		}
	}

	public void upload(String url, String file, UploadListener listener) {
		// No response class, no extra map and no compression.
		this.upload(url, file, null, null, false, listener);
	}

	/**
	 * 
	 * @param url
	 * @param file
	 * @param classType
	 * @param map
	 * @param isCompress
	 * @param uploadListener
	 */
	public void upload(String url, String file, Class<? extends RespondInterface> classType, Map<String, String> map, boolean isCompress, UploadListener uploadListener) {
		UploadBean uploadBean = new UploadBean();
		uploadBean.setFile(file);
		uploadBean.setMap(map);
		uploadBean.setUploadListener(uploadListener);
		uploadBean.setUrl(url);
		uploadBean.setCompress(isCompress);
		uploadBean.setCls(classType);
		this.upload(uploadBean);
	}
}
