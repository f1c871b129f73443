/*
 * Exercises RequestHelper against the test server the way the app does. Each request gets its url,
 * parameter map and result class, and a Listener collects callbacks until the expected count has
 * arrived. The tests check that POST parameters survive form encoding, that GET parameters arrive,
 * and that an error envelope turns into its message. They also check that a 20001 answer is met by
 * logging in with the stored token and replaying, and that each cache style picks between stored
 * and network answers.
 */
package com.support.framework.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.rensatra.yunxiao.ServerTest;
import com.rensatra.yunxiao.bean.CheckUpdateInfo;
import com.rensatra.yunxiao.bean.StateInfo;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.base.SaveInterfase.SaveStyle;
import com.support.framework.net.client.GetMapJsonReq;
import com.support.framework.net.client.PostMapJsonReq;
import com.support.framework.net.client.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The network layer as the app uses it: RequestHelper, form parameters, the envelope, 20001 and the cache. */
public class RequestHelperTest extends ServerTest {

    /** Records each callback: the parsed result, "error:msg" or "fail". */
    static class Listener implements RespondListener {
        /**
         * Filled in callback order; tests read results by index, so the order of stored and
         * network answers matters.
         */
        final List<Object> results = new ArrayList<>();
        public void updateSuccess(String id, RespondInterface r) { results.add(r); }
        public void updateResponseError(String id, String msg) { results.add("error:" + msg); }
        public void updateHttpFail(String id) { results.add("fail"); }
        public boolean isDestroyed() { return false; }
    }

    private static Listener launch(GetMapJsonReq req, String url, Class<? extends RespondInterface> cls,
            int callbacks, String... params) {
        Map<String, String> map = new HashMap<>();
        // Parameters come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < params.length; i += 2) map.put(params[i], params[i + 1]);
        req.setParams(map);
        req.setUrl(url);
        req.setCls(cls);
        Listener listener = new Listener();
        RequestHelper.getInstance().launchRequest(req, listener);
        // Waits for at least this many callbacks; any that arrive later are not awaited.
        idleUntil(() -> listener.results.size() >= callbacks);
        return listener;
    }

    private static Object login(String mobile, String password, String coId) {
        // Returns the first callback: a StateInfo on success, or the "error:" text of a refused
        // login.
        return launch(new PostMapJsonReq(), "http://api.example/login/crm", StateInfo.class, 1,
                "mobile", mobile, "password", password, "co_id", coId).results.get(0);
    }

    @Test
    public void postSendsFormEncodedParamsAndParsesTheEnvelope() {
        JsonObject user = server.store().find("users", "mobile", "13800000002");
        // &, =, space, + and non-ASCII text all need escaping in a form body, so the login below
        // succeeds only if each arrives unchanged.
        user.addProperty("password", "a&b=c 中文+");
        StateInfo info = (StateInfo) login("13800000002", "a&b=c 中文+", "2001");
        assertTrue(info.success());
        assertEquals("manager", info.getData().getType());
        // A wrong password comes back as a response error with the server's message, not as an
        // HTTP failure.
        assertEquals("error:手机号或密码错误", login("13800000002", "bro123", "2001"));
    }

    @Test
    public void getSendsQueryParams() {
        CheckUpdateInfo info = (CheckUpdateInfo) launch(new GetMapJsonReq(), "http://api.example/update-app",
                CheckUpdateInfo.class, 1, "appname", "yunchengjiao", "apptype", "android", "appversion", "0.9")
                .results.get(0);
        assertEquals("yes", info.getData().getUpdate_status());
        assertEquals("1.0", info.getData().getVersion());
    }

    @Test
    public void code20001LogsInAgainAndReplaysTheRequest() {
        StateInfo info = (StateInfo) login("13800000001", "dev123", "1001");
        // Stores the phone number and auto-login token in the prefs, then drops the session
        // cookie, so the next request meets 20001.
        PrefsHelper.putString("phoneNumber", "13800000001");
        PrefsHelper.putString("token", info.getData().getAuto_login_token());
        android.webkit.CookieManager.getInstance().removeAllCookie();
        Listener listener = launch(new PostMapJsonReq(), "http://api.example/cloud_sales/index-message",
                UserInfo.class, 1);
        // A single callback, and it is the successful UserInfo: the 20001 never reaches the
        // listener, since the request is replayed after logging in again.
        assertEquals("张开发", ((UserInfo) listener.results.get(0)).getData().getReal_name());
    }

    private static Object update(SaveStyle style, int callbacks, int index) {
        GetMapJsonReq req = new GetMapJsonReq();
        req.setSaveStyle(style);
        Object r = launch(req, "http://api.example/update-app", CheckUpdateInfo.class, callbacks,
                "appname", "yunchengjiao", "apptype", "android", "appversion", "0.9").results.get(index);
        // Gives the version for a parsed answer, and the raw result, such as "fail", otherwise.
        return r instanceof CheckUpdateInfo ? ((CheckUpdateInfo) r).getData().getVersion() : r;
    }

    @Test
    public void cacheAnswersByItsStyle() throws Exception {
        // Nothing is stored yet, so FIRST gives just the network answer.
        assertEquals("1.0", update(SaveStyle.FIRST, 1, 0));
        JsonObject release = server.store().find("releases", "version", "1.0").deepCopy();
        release.addProperty("version", "1.1");
        // A 1.1 release now exists on the server while the cache still holds 1.0.
        server.store().insert("releases", release);
        assertEquals("1.0", update(SaveStyle.FIRST, 2, 0));   // the stored answer first
        assertEquals("1.1", update(SaveStyle.LAST, 1, 0));    // then the network, which is stored again
        // LOCAL answers from the store alone, which already holds 1.1.
        assertEquals("1.1", update(SaveStyle.LOCAL, 1, 0));
        server.stop();
        assertEquals("1.1", update(SaveStyle.LAST, 1, 0));    // network down: the stored answer
        assertEquals("1.1", update(SaveStyle.LOCAL, 1, 0));
        // With no save style there is nothing to fall back on, so a stopped server gives fail.
        assertEquals("fail", update(null, 1, 0));
    }
}
