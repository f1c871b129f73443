/*
 * Downloads a URL to the file FileUtils.sdcardDir + dir + "/" + name and reports through a
 * LoadListener. Both constructors fill a missing name from the URL and a missing dir with
 * "download". onPreExecute cancels the task when no SD card is mounted, and doInBackground then
 * returns at once. Otherwise the body is streamed in 1024-byte chunks, a percentage is published
 * after each chunk, and onPostExecute reports either the finished file or an error.
 */
package com.support.framework.net.http;

import android.os.AsyncTask;
import android.util.Log;

import com.support.common.log.Logger;
import com.support.common.util.FileUtils;
import com.support.common.util.StringUtils;
import com.support.framework.net.bean.LoadBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoadAsyncTask extends AsyncTask<Void, Integer, Boolean> {
    private static final String TAG = "LoadAsyncTask";
    private File mFile;
    private LoadBean mLoadBean;
    private LoadListener mListener;

    public LoadAsyncTask(LoadBean loadBean) {
        this.mLoadBean = loadBean;
        // The listener is captured once here, so replacing it on the bean later does not affect
        // this task.
        mListener = mLoadBean.getLoadListener();
        setEmpty();
    }

    public LoadAsyncTask(String url, LoadListener listener) {
        mLoadBean = new LoadBean();
        mLoadBean.setLoadListener(listener);
        mListener = mLoadBean.getLoadListener();
        mLoadBean.setUrl(url);
        setEmpty();
    }

    private void setEmpty() {
        if (StringUtils.isEmpty(mLoadBean.getName())) {
            mLoadBean.setName(FileUtils.getFileName(mLoadBean.getUrl()));
        }
        if (StringUtils.isEmpty(mLoadBean.getDir())) {
            mLoadBean.setDir("download");
        }
    }

    @Override
    protected Boolean doInBackground(Void... arg0) {
        if (isCancelled()) {
            return false;
        }
        // No separator is inserted between sdcardDir and dir, so the path joins them directly.
        StringBuilder builder = new StringBuilder(FileUtils.sdcardDir);
        builder.append(mLoadBean.getDir());
        mFile = new File(builder.toString());
        if (!mFile.exists()) {
            mFile.mkdirs();
            Log.d("log", builder.toString());
        }
        builder.append("/");
        builder.append(mLoadBean.getName());
        mFile = new File(builder.toString());

        FileOutputStream fos = null;
        try {
            URL url = new URL(mLoadBean.getUrl());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // If the server sends no length this is -1 and the published percent is negative. A
            // length of 0 makes the division throw, and the catch turns that into a failed
            // download.
            int fileSize = conn.getContentLength();
            InputStream inputStream = conn.getInputStream();
            // The old file is removed so bytes from a longer previous download cannot remain past
            // the new end.
            if (mFile.exists()) {
                mFile.delete();
            }
            mFile.createNewFile();
            fos = new FileOutputStream(mFile);
            int length = 0;
            int bufferSize = 1024;
            int totalSize = 0;
            byte[] buffer = new byte[bufferSize];
            while ((length = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
                totalSize += length;
                // 100L makes the product long, avoiding int overflow above about 21 MB. For
                // example, 1024 of 4096 bytes gives 102400 / 4096 = 25.
                publishProgress((int) (totalSize * 100L / fileSize));
            }
            inputStream.close();
        } catch (Exception e) {
            Logger.logError(TAG, e);
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (mListener != null) {
            if (result != null && result) {
                mListener.onLoadDone(mLoadBean.getUrl(), mFile);
            } else {
                // Every false result, whether an exception or an early cancel, is reported with
                // the same message.
                mListener.onError(mLoadBean.getUrl(), "上传异常");
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cancelling here means doInBackground returns false at once and AsyncTask skips
        // onPostExecute, so onError below is the only report.
        if (!FileUtils.isSdCardMounted()) {
            this.cancel(true);
        }
        if (mListener != null) {
            if (isCancelled()) {
                mListener.onError(mLoadBean.getUrl(), "SD卡不存在");
            } else {
                mListener.onStartLoad(mLoadBean.getUrl());
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (mListener != null) {
            mListener.onLoading(mLoadBean.getUrl(), values[0]);
        }
    }

    /**
     * 网络（文件）下载监听
     */
    public interface LoadListener {
        void onStartLoad(String url);

        void onError(String url, String msg);

        void onLoadDone(String url, File file);

        void onCancel(String url);

        void onLoading(String url, int percent);
    }
}
