/*
 * Runs one RequestInterface in the background and can serve it from a local cache when the request
 * also implements SaveInterfase. With FIRST, cached data is shown through progress and the network
 * is still called. With LOCAL, cached data replaces the network call entirely. With LAST, cached
 * data is used only when the network gives no result. On the main thread, a result with code 20001
 * is handed to the app's AutoHelper for re-login and replay. Other results go to the observer:
 * updateResponseError for a failed BaseRespond that has a message, updateSuccess for any other
 * non-null result, updateHttpFail for null.
 */
package com.support.framework.net.http;

import com.support.BaseApp;
import com.support.common.log.Logger;
import com.support.common.util.StringUtils;
import com.support.framework.net.DataUtil;
import com.support.framework.net.base.BaseRespond;
import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RequestInterface.NeTStyle;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.SaveInterfase;
import com.support.framework.net.base.SaveInterfase.SaveStyle;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;

public class HttpAsyncTask extends BaseAsyncTask {
    public static final String TAG = "HttpAsyncTask";

    private RequestInterface mRequest;

    public HttpAsyncTask(RequestInterface ri) {
        mRequest = ri;
    }


    private RespondInterface getData() {
        HttpURLConnection connection = null;
        Logger.logInfo(this, "--- 请求:" + mRequest.getUrl());
        try {
            // GET sends the payload as a query string after "?", and POST writes it as the body.
            // For any other style neither branch below runs, and getResponseCode connects using
            // the connection's default method.
            if (mRequest.getNeTStyle() == NeTStyle.HTTP_GET) {
                connection = createHttpPost(mRequest.getUrl() + "?" + mRequest.getSend());
            } else {
                connection = createHttpPost(mRequest.getUrl());
            }

            if (mRequest.getNeTStyle() == NeTStyle.HTTP_POST) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.connect();
                DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                dos.writeBytes(mRequest.getSend());
                dos.flush();
                dos.close();
            } else if (mRequest.getNeTStyle() == NeTStyle.HTTP_GET) {
                connection.setDoOutput(false);
                connection.setRequestMethod("GET");
                connection.connect();
            }
            Logger.logWarn(TAG, "返回码 == " + connection.getResponseCode());
            // Only 200 is parsed. Any other code falls through to return null, exactly as an
            // exception does, so the caller cannot tell the two apart.
            if (connection.getResponseCode() == 200) {
                // Cookies are stored before parsing so that any later request carries them, even
                // if analyze throws.
                setCookies(connection);
                Logger.logInfo(TAG, "解析 网络数据:" + mRequest.getUrl());
                String str = DataUtil.in2String(connection.getInputStream());
                RespondInterface ri = mRequest.analyze(str);
                if (mRequest instanceof SaveInterfase && ri instanceof BaseRespond) {
                    BaseRespond base = (BaseRespond) ri;
                    SaveInterfase s = (SaveInterfase) mRequest;
                    // The raw text is cached only when the response code is 10200 and a save style
                    // is set. For example, a FIRST request caches a 10200 reply so it can be shown
                    // at once next time.
                    if (base != null && base.code() == 10200 && s.getSaveStyle() != null) {
                        ((SaveInterfase) mRequest).setSaveData(str);
                    }
                }
                return ri;
            }
        } catch (Exception e) {
            Logger.logError(TAG, mRequest.getUrl());
            Logger.logError(TAG, mRequest.getClass().getSimpleName());
            Logger.logError(TAG, e);
        } finally {
            // Runs on every path, including after return ri.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Returns true only for LOCAL with cached data and a live observer. FIRST publishes the cache
     * too but returns false, so the network call still follows.
     */
    private boolean isNoRequest() {
        if (mRequest instanceof SaveInterfase) {
            SaveInterfase save = (SaveInterfase) mRequest;
            if ((SaveStyle.FIRST == save.getSaveStyle() || SaveStyle.LOCAL == save.getSaveStyle())
                    && mRequest.getObserver() != null && !mRequest.getObserver().isDestroyed()) {
                RespondInterface ri = save.getSaveData();
                if (ri != null) {
                    this.publishProgress(ri);
                    if (SaveStyle.LOCAL == save.getSaveStyle()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected RespondInterface doInBackground(Void... arg0) {
        RespondInterface result = null;
        if (isNoRequest()) {
            // After cancel, AsyncTask skips onPostExecute, so the observer sees only the cached
            // data already published.
            cancel(true);
        } else {
            result = getData();
            if (result == null && mRequest instanceof SaveInterfase) {
                SaveInterfase save = (SaveInterfase) mRequest;
                // The LAST fallback may itself be null, which then reaches updateHttpFail.
                if (SaveStyle.LAST == save.getSaveStyle()) {
                    result = save.getSaveData();
                }
            }

        }
        return result;
    }


    @Override
    protected void onPostExecute(RespondInterface result) {

        if (!isCancelled()) {
            Logger.logWarn(TAG,
                    mRequest.getUrl() + " 用时：" + getReqTime());
            // If the observer is gone, nothing is delivered, and a 20001 request is not queued for
            // re-login either.
            if (mRequest.getObserver() != null && !mRequest.getObserver().isDestroyed()) {
                // This check comes before the error check, so the observer gets no callback now.
                // The request is relaunched once AutoHelper's login succeeds.
                if (result != null && result.code() == 20001) {
                    BaseApp.getInstance().getAutoHelper().addRequestInterface(mRequest);
                    BaseApp.getInstance().getAutoHelper().autoLogin();
                } else {
                    if (result instanceof BaseRespond) {
                        BaseRespond base = (BaseRespond) result;
                        // A failed response with an empty message falls through to updateSuccess.
                        if (!base.success() && StringUtils.isNotEmpty(base.msg())) {
                            mRequest.getObserver().updateResponseError(mRequest.getTaskId(), base.msg());
                            return;
                        }
                    }
                    if (result != null) {
                        mRequest.getObserver().updateSuccess(mRequest.getTaskId(), result);
                    } else {
                        mRequest.getObserver().updateHttpFail(mRequest.getTaskId());
                    }
                }
            }

        }
    }

    @Override
    protected void onProgressUpdate(RespondInterface... values) {
        // Only cached data published from isNoRequest arrives here, and that code has already
        // checked that the observer exists and is live.
        if (values != null && values.length == 1) {
            mRequest.getObserver().updateSuccess(mRequest.getTaskId(), values[0]);
        }
    }
}
