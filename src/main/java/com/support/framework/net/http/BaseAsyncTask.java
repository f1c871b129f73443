/*
 * Base for the HTTP tasks: it builds connections with shared timeouts and headers and measures how
 * long a task has taken. Cookies pass from one request to the next through the WebView
 * CookieManager. setCookies stores each Set-Cookie value under the fixed key "cookie", and
 * getCookie reads that same key when createHttpPost fills the Cookie header.
 */
package com.support.framework.net.http;

import android.os.AsyncTask;
import android.webkit.CookieManager;

import com.support.common.log.Logger;
import com.support.framework.net.base.RespondInterface;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public abstract class BaseAsyncTask extends AsyncTask<Void, RespondInterface, RespondInterface> {
    private static final String TAG = "BaseAsyncTask";
    /**
     * Set when the task object is created, so getReqTime also counts any time the task waited
     * before it ran.
     */
    private long mTime = System.currentTimeMillis();

    /**
     * Also used for GET requests; it sets no request method or output flag, which callers choose
     * before connecting. The connect timeout is 10 s and the read timeout is 20 s.
     */
    public static HttpURLConnection createHttpPost(String url) throws IOException {
        URL uRL = new URL(url);
        HttpURLConnection connection = null;
        // The HTTPS branch only changes the cast; both kinds of connection get the same settings
        // below.
        if (uRL.getProtocol().toLowerCase(Locale.CHINA).equals("https")) {
            HttpsURLConnection httpsConn = (HttpsURLConnection) uRL.openConnection();
            connection = httpsConn;
        } else {
            connection = (HttpURLConnection) uRL.openConnection();
        }
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(20 * 1000);
        connection.setDoInput(true);
        connection.setUseCaches(false);// 不允许使用缓存
        connection.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded");
        connection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
        connection.setRequestProperty("Charset", "UTF-8");
        connection.setRequestProperty("Cookie", getCookie());
        return connection;
    }

    public static String getCookie() {
        // Falls back to an empty string, so the Cookie header is always set to a non-null value.
        String cookie = CookieManager.getInstance().getCookie("cookie");
        Logger.logDebug(TAG, "getCookie: " + (cookie != null ? "present" : "none"));
        return cookie == null ? "" : cookie;
    }


    public long getReqTime() {
        return System.currentTimeMillis() - mTime;
    }

    public void setCookies(HttpURLConnection conn) {
        if (conn != null) {
            Map<String, List<String>> map = conn.getHeaderFields();
            Logger.logDebug(TAG, "  setCookies ");
            if (map != null) {
                List<String> cookies = map.get("Set-Cookie");
                if (cookies != null) {
                    // Every Set-Cookie header is stored separately under the same key that
                    // getCookie reads.
                    for (String cookie : cookies) {
                        CookieManager.getInstance().setCookie("cookie", cookie);
                    }
                    Logger.logDebug(TAG, "setCookie: " + cookies.size());
                }
            }
        }
    }
}
