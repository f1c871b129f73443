/*
 * Starts requests. Each launch sets the observer and task id on the request, runs it in a new
 * HttpAsyncTask, and returns the id so callers can match the callbacks they receive.
 */
package com.support.framework.net.client;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.support.common.util.StringUtils;
import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.http.HttpAsyncTask;

/**
 * 请求帮助类
 */
public class RequestHelper {
	
    public static synchronized RequestHelper getInstance() {
        return RequestHelper$GetRequestHelper.helper;
    }

    public String launchRequest(RequestInterface request) {
        // Passes on the observer already set on the request, which is null if none was set.
        return launchRequest(request, request.getObserver());
    }

    @SuppressLint("NewApi")
    public String launchRequest(RequestInterface request, RespondListener observer) {
        request.setObserver(observer);
        // A task id already on the request is kept, so a caller can choose its own; otherwise
        // StringUtils.generateSerial creates one.
        String taskId = TextUtils.isEmpty(request.getTaskId()) ? StringUtils.generateSerial() : request.getTaskId();
        request.setTaskId(taskId);
        // From API 11, a plain execute runs tasks one at a time, so the thread pool executor is
        // named to let requests overlap; older versions fall back to execute.
        if (Build.VERSION.SDK_INT >= 11) {
            new HttpAsyncTask(request).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else {
        	new HttpAsyncTask(request).execute();
		}
        return taskId;
    }

}
