package com.rensatra.yunxiao.box;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.ServerTest;
import com.rensatra.yunxiao.activity.MainActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The box's tests: a broker logged in, the WeChat stand-in's sent requests, dialogs and toasts. */
abstract class BoxTestBase extends ServerTest {

    @Before
    public void forgetShares() {
        WXApiStandIn.getSentRequests().clear();
    }

    /** Logs in as the broker and opens the 拓客百宝箱 tab. */
    MainActivity openBox() {
        MainActivity main = loginAs("manager");
        main.findViewById(R.id.treasureBox).performClick();
        return main;
    }

    /** Waits for the n-th share sent to WeChat (1 = the first) and returns it. */
    static SendMessageToWX.Req share(int n) {
        idleUntil(() -> WXApiStandIn.getSentRequests().size() >= n);
        return (SendMessageToWX.Req) WXApiStandIn.getSentRequests().get(n - 1);
    }

    /** The web page share as "url|title|description|scene". */
    static String page(SendMessageToWX.Req req) {
        return ((WXWebpageObject) req.message.mediaObject).webpageUrl + "|" + req.message.title + "|"
                + req.message.description + "|" + req.scene;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        idleUntil(() -> text.equals(toast()));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps row i of the latest dialog's list (the area and room pickers). */
    static void pick(int i) {
        ListView list = dialog().getWindow().findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    List<JsonObject> rows(String collection) {
        return server.store().list(collection);
    }

    JsonObject last(String collection) {
        List<JsonObject> l = rows(collection);
        return l.get(l.size() - 1);
    }

    static void assertField(String expected, JsonObject row, String field) {
        assertEquals(field, expected, row.get(field).getAsString());
    }
}
