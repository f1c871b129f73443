/*
 * Uploads one file as a multipart/form-data POST. The body holds one part per entry in the bean's
 * map, then the file part (optionally compressed to 540x540 first), then the closing boundary.
 * Progress is published as a percentage of file bytes written, and a 200 reply is parsed into the
 * bean's class. The listener hears start in the constructor, cancel in onCancelled, and error or
 * done in onPostExecute. Both end callbacks remove the task from UploadManager's tasks by file
 * path, and onPostExecute also deletes any compressed copy.
 */
package com.support.framework.net.http;

import android.os.AsyncTask;

import com.support.common.log.Logger;
import com.support.common.util.BitmapUtils;
import com.support.common.util.StringUtils;
import com.support.framework.helper.UploadManager;
import com.support.framework.net.DataUtil;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.bean.RespUploadPicture;
import com.support.framework.net.bean.UploadBean;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

public class UploadAsyncTask extends AsyncTask<Void, Integer, RespondInterface> {
    private static final String TAG = "UploadAsyncTask";
    private static final String CONTENT_TYPE = "multipart/form-data";
    private static final String FILE_KEY = "file";
    private static final String PREFIX = "--";
    /**
     * 换行
     */
    private static final String LINE_END = "\r\n";
    /**
     * Generated once when the class loads and shared by all uploads; the header and every part of
     * a body use this same value.
     */
    private static final String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
    private UploadBean mBean;
    /**
     * Set only in the catch. A non-200 reply leaves it null, so onPostExecute reports onUploadDone
     * with a null result.
     */
    private String errorMsg;

    public UploadAsyncTask(UploadBean uploadBean) {
        this.mBean = uploadBean;
        Logger.logInfo(TAG, mBean.getFile());
        if (mBean.getUploadListener() != null) {
            // Called on whichever thread builds the task, before it is executed.
            mBean.getUploadListener().onStartUpload(mBean.getFile());
        }
    }

    @Override
    protected RespondInterface doInBackground(Void... arg0) {
        return toUploadFile();
    }

    @Override
    protected void onCancelled() {
        if (mBean.getUploadListener() != null) {
            mBean.getUploadListener().onCancel(mBean.getFile());
        }
        UploadManager.getTasks().remove(mBean.getFile());
    }

    @Override
    protected void onPostExecute(RespondInterface result) {
        // The compressed copy is deleted whether the upload succeeded or not. The original is
        // never deleted because a compress path is only recorded when it differs.
        if (StringUtils.isNotEmpty(mBean.getCompressPath())) {
            File file = new File(mBean.getCompressPath());
            if (file.exists()) {
                file.delete();
            }
        }
        if (mBean.getUploadListener() != null && !isCancelled()) {
            if (errorMsg != null) {
                mBean.getUploadListener().onError(mBean.getFile(), errorMsg);
            } else {
                mBean.getUploadListener().onUploadDone(mBean.getFile(), result);
            }
        }
        UploadManager.getTasks().remove(mBean.getFile());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        Logger.logInfo(TAG, values[0] + "");
        if (mBean.getUploadListener() != null) {
            mBean.getUploadListener().onUploading(mBean.getFile(), values[0]);
        }
    }


    public UploadBean getmBean() {
        return this.mBean;
    }


    public RespUploadPicture toUploadFile() {
        Logger.logInfo(TAG, "开始上传: " + mBean.getFile());
        HttpURLConnection conn = null;
        DataOutputStream ds = null;
        InputStream is = null;
        try {
            URL url = new URL(mBean.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            /*设置超时时间为10秒*/
            conn.setReadTimeout(10 * 1000);
            conn.setConnectTimeout(10 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(true); // 允许输出
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
            // 首先组拼文本类型的参数
            ds = new DataOutputStream(conn.getOutputStream());
            // Any Map implementation other than HashMap throws ClassCastException here, which the
            // catch reports as a failed upload.
            HashMap<String, String> map = (HashMap<String, String>) mBean.getMap();
            if (map != null && !map.isEmpty()) {
                for (Iterator<String> it = map.keySet().iterator(); it.hasNext(); ) {
                    StringBuffer sb = new StringBuffer();
                    String key = it.next();
                    String value = map.get(key);
                    sb.append(PREFIX);
                    sb.append(BOUNDARY);
                    sb.append(LINE_END);
                    sb.append("Content-Disposition: form-data; name=\"");
                    // Each field is written as "--BOUNDARY", CRLF, the Content-Disposition line, a
                    // blank line, the value and a final CRLF, encoded with the platform default
                    // charset.
                    sb.append(key).append("\"").append(LINE_END).append(LINE_END).append(value).append(LINE_END);
                    ds.write(sb.toString().getBytes());
                }
            }
            StringBuffer sb = new StringBuffer();
            sb.append(PREFIX);
            sb.append(BOUNDARY);
            sb.append(LINE_END);
            // This header is written before compression is decided, so the filename is always the
            // original path even when a compressed copy is sent. The content type is fixed as
            // image/pjpeg.
            sb.append("Content-Disposition:form-data; name=\"" + FILE_KEY + "\"; filename=\"" + mBean.getFile() + "\"\r\n").append("Content-Type:image/pjpeg").append(LINE_END);
            sb.append(LINE_END);
            ds.write(sb.toString().getBytes());
            String compress = mBean.getFile();
            if (mBean.isCompress()) {
                compress = BitmapUtils.compressFileToImageDir(mBean.getFile(), 540, 540, true);
            }
            // An empty result from compression falls back to sending the original file.
            if ("".equals(compress)) {
                compress = mBean.getFile();
            }
            if (!mBean.getFile().equals(compress)) {
                mBean.setCompressPath(compress);
            }
            File file = new File(compress);
            is = new FileInputStream(file);
            long fileSize = file.length();
            byte[] bytes = new byte[1024];
            int progress = 0;
            int len = 0;
            while ((len = is.read(bytes)) != -1) {
                progress += len;
                ds.write(bytes, 0, len);
                // For example, 512 of 2048 bytes gives 51200 / 2048 = 25. For an empty file read
                // returns -1 at once, so the division never runs.
                publishProgress((int) ((progress * 100L) / fileSize));
            }
            is.close();
            // A CRLF ends the file data, then "--BOUNDARY--" and CRLF close the whole body.
            ds.write(LINE_END.getBytes());
            byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();/* 写上结尾标识 */
            ds.write(end_data);
            ds.flush();

            Logger.logInfo(TAG, "上传成功 " + mBean.getFile());


            /* 取得更多些资料，比如ResponseCode。*/

            if (conn.getResponseCode() == 200) {
                if (mBean.getClass() != null) {
                    Logger.logInfo(TAG, mBean.getUrl());
                    // The result is cast to RespUploadPicture, so a getCls type that is not one
                    // throws and is reported as a failed upload.
                    String str = DataUtil.in2String(conn.getInputStream());
                    Logger.logInfo(TAG, str);
                    conn.disconnect();
                    return (RespUploadPicture) DataUtil.analyzeJson(str, mBean.getCls());
                }
            }


        } catch (Exception e) {
            Logger.logError(TAG, "上传失败 " + mBean.getFile());
            Logger.logError(TAG, e.toString());
            errorMsg = "上传失败";
        } finally {
            // Both streams and the connection are released on every path, including the early
            // return.
            closeQuietly(is);
            closeQuietly(ds);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Swallows IOException so that one failing close does not stop the others.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 图片上传监听
     */
    public interface UploadListener {
        void onStartUpload(String filePath);

        void onError(String filePath, String msg);

        void onUploadDone(String filePath, RespondInterface respondInterface);

        void onCancel(String filePath);

        void onUploading(String filePath, int percent);
    }
}
