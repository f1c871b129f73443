/*
 * Checks the developer's My team tile. It opens a WebView on the team page, and that page, fetched
 * with the WebView's session cookie, lists each broker with a company and counts. Fetched without
 * the cookie, the same url answers with 20001.
 */
package com.rensatra.yunxiao.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;

import org.junit.Test;

/** My team: the web page of the developer's brokers, reached with the app's session. */
public class MyTeamTest extends DevTest {

    @Test
    public void teamPageListsTheBrokersWithTheirCustomers() throws Exception {
        customers(row(1, 1, 1, TODAY, "甲"), row(1, 1, 3, TODAY, "乙"), row(2, 2, 2, TODAY, "丙"), row(2, 3, 1, TODAY, "丁"));
        MainActivity main = workbench();
        main.findViewById(R.id.myTeam).performClick();
        idleUntil(() -> main.findViewById(R.id.webView) != null);
        String url = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://app.example/cloud_sales/myteam?isfromapp=1", url);
        String page = fetch(url, CookieManager.getInstance().getCookie(url));
        // Each tag becomes a bar, so neighbouring cells meet as "||": cells
        // <td>李经纪</td><td>华景置业有限公司</td> read |李经纪||华景置业有限公司|.
        assertTrue(page, page.replaceAll("<[^>]+>", "|").contains("|李经纪||华景置业有限公司||1||0||1|"));
        assertTrue(page, page.replaceAll("<[^>]+>", "|").contains("|孙经纪||链家联行||0||1||0|"));
        assertTrue(fetch(url, null).contains("20001"));
    }
}
