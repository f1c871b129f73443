/*
 * Covers list screens shared across user types. These are today's new customers per project and
 * per channel and where their rows lead, the cached answer shown before the server's, paged
 * messages with read marks, and the export list with its file download. Each test logs in as a
 * store user, starts the activity from the intent the app would build, waits for the adapter and
 * compares rows flattened by rowTexts. Between loads the tests change store contents directly
 * through server.store().
 */
package com.rensatra.yunxiao.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.MyMsgActivity;
import com.rensatra.yunxiao.activity.OutDataActivity;
import com.rensatra.yunxiao.activity.TodayIncreasedDitchActivity;
import com.rensatra.yunxiao.activity.TodayIncreasedProjectActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailItemActivity;
import com.rensatra.yunxiao.activity.medactivity.MedProjectDetailItemActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.StubServer;

/** Today's new customers, the cached answer first, my messages, export. */
public class ListsTest extends CoreTest {

    /** The texts of the list's data rows. */
    private static List<String> rowTexts(ListView list) {
        List<String> out = new ArrayList<>();
        // The count excludes the footer views, so a load-more item is never read as data. With no
        // adapter yet, the list comes back empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++)
            out.add(texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    private static void tapRow(ListView list, int i) {
        // The row view is built through the adapter because the click needs a view even when the
        // list has not been laid out.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** The intent DevWorkBenchFrag / MedWorkBenchFrag puts to open the projects' today list. */
    private static Intent today(String url, int type, String text) {
        // The url picks the endpoint and the text is the label the rows repeat. These tests pair
        // type 2 with 报备 and type 0 with 客户总数.
        return new Intent(RuntimeEnvironment.getApplication(), TodayIncreasedProjectActivity.class)
                .putExtra("url", url).putExtra("type", type).putExtra("text", text);
    }

    private void addCustomer(long project, long ditch, int status, LocalDate day) {
        JsonObject c = new JsonObject();
        // The uid grows with the collection size, so repeated calls give distinct uids.
        c.addProperty("uid", 2000 + server.store().list("customers").size());
        c.addProperty("consumer_name", "新客户");
        c.addProperty("project_id", project);
        c.addProperty("ditch_id", ditch);
        c.addProperty("manager_id", 2);
        c.addProperty("status", status);
        c.addProperty("created_at", day.format(Store.DATE) + " 09:00:00");
        server.store().insert("customers", c);
    }

    @Test
    public void todaysNewCustomersPerProjectThenPerChannel() {
        loginAs("devel");
        TodayIncreasedProjectActivity projects = start(TodayIncreasedProjectActivity.class, today("http://app.example/cloud_sales/sum-project", 2, "报备"));
        ListView list = projects.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        List<String> r = rowTexts(list);
        // The week and month counts depend on where today falls, so only a single digit is matched
        // there. The today and total counts are fixed by the store.
        assertTrue(r.get(0), r.get(0).matches("华景花园\\|今日新增报备\\|1\\|本周报备\\|\\d\\|本月报备\\|\\d\\|总报备\\|5\\|"));
        assertTrue(r.get(1), r.get(1).matches("华景雅苑\\|今日新增报备\\|0\\|本周报备\\|0\\|本月报备\\|\\d\\|总报备\\|1\\|"));
        tapRow(list, 0);
        Intent next = nextStarted(projects);
        assertEquals(1, next.getLongExtra("project_id", 0));
        TodayIncreasedDitchActivity channels = start(TodayIncreasedDitchActivity.class, next);
        ListView list2 = channels.findViewById(R.id.listView);
        idleUntil(() -> list2.getAdapter() != null);
        List<String> c = rowTexts(list2);
        // Project 1 has three channels. The row tapped below is the second, 链家联行.
        assertEquals(3, c.size());
        assertTrue(c.get(0), c.get(0).matches("安居房产\\|今日新增报备\\|1\\|.*\\|总报备\\|4\\|"));
        assertTrue(c.get(1), c.get(1).matches("链家联行\\|今日新增报备\\|0\\|.*\\|总报备\\|1\\|"));
        tapRow(list2, 1);
        Intent detail = nextStarted(channels);
        assertEquals(DevProjectDetailItemActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getLongExtra("project_id", 0));
        assertEquals(2, detail.getLongExtra("ditch_id", 0));
        assertEquals("链家联行", detail.getStringExtra("ditch_name"));
        assertEquals(2, detail.getIntExtra("type", 0));
        // The channel row hands over project, channel, type and is_today, so the detail opens on
        // that channel's records of today.
        assertTrue(detail.getBooleanExtra("is_today", false));
    }

    @Test
    public void anAgencySeesItsOwnCustomersAndGoesStraightToTheDetail() {
        // its own channel's customers only; no channel list
        loginAs("agency");
        TodayIncreasedProjectActivity agency = start(TodayIncreasedProjectActivity.class,
                today("http://api.example/cloud_sales/agency/sum-project", 0, "客户总数").putExtra("hasDitch", false).putExtra("is_today", true));
        ListView list2 = agency.findViewById(R.id.listView);
        idleUntil(() -> list2.getAdapter() != null);
        assertTrue(rowTexts(list2).toString(), String.join("\n", rowTexts(list2)).matches("华景花园\\|今日新增客户总数\\|2\\|.*总客户总数\\|8\\|\n华景雅苑\\|今日新增客户总数\\|1\\|.*总客户总数\\|3\\|"));
        // Because hasDitch is false, tapping a row skips the channel list and opens the detail
        // directly with the agency's channel 1.
        tapRow(list2, 1);
        Intent detail = nextStarted(agency);
        assertEquals(MedProjectDetailItemActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getLongExtra("project_id", 0));
        assertEquals(1, detail.getLongExtra("ditch_id", 0));
    }

    @Test
    public void cachedAnswerShowsFirstThenTheServers() {
        loginAs("devel");
        TodayIncreasedProjectActivity first = start(TodayIncreasedProjectActivity.class, today("http://app.example/cloud_sales/sum-project", 2, "报备"));
        ListView list = first.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        first.finish();
        // Adds a new 报备 for project 1 today, so the server's next answer is one higher than the
        // cached one.
        addCustomer(1, 1, 2, server.store().today);
        TodayIncreasedProjectActivity again;
        ListView[] list2 = new ListView[1];
        synchronized (server.store()) { // holds the server's answer back
            again = start(TodayIncreasedProjectActivity.class, today("http://app.example/cloud_sales/sum-project", 2, "报备"));
            list2[0] = again.findViewById(R.id.listView);
            idleUntil(() -> list2[0].getAdapter() != null);
            // While the lock is held only the cached answer can show, which still reads 1.
            assertTrue(rowTexts(list2[0]).get(0).startsWith("华景花园|今日新增报备|1|"));
        }
        // After the lock is released, the server's answer replaces the cached one with 2.
        idleUntil(() -> rowTexts(list2[0]).get(0).startsWith("华景花园|今日新增报备|2|"));
    }

    @Test
    public void myMessagesPageByPageAndMarkedRead() {
        LocalDate today = server.store().today;
        // Adds ten messages for user 1, five to fourteen days old. Together with the store's own
        // messages, user 1 has 13.
        for (int i = 0; i < 10; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("type", "system");
            m.addProperty("title", "通知" + i);
            m.addProperty("manager_id", 1);
            m.addProperty("msg", "内容" + i);
            m.addProperty("created_at", today.minusDays(5 + i).format(Store.DATE) + " 08:00:00");
            m.addProperty("is_view", 0);
            server.store().insert("messages", m);
        }
        MainActivity main = personalCenter("devel");
        main.findViewById(R.id.myMsg).performClick();
        // Tapping the messages entry clears the unread mark on the main screen.
        assertEquals(View.GONE, main.redCircleView.getVisibility());
        MyMsgActivity msgs = start(MyMsgActivity.class, nextStarted(main));
        ListView list = msgs.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // The last adapter item is the footer. Its button is kept to watch its text across pages.
        TextView more = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.loginButton);
        List<String> r = rowTexts(list);
        // The first page holds ten rows, newest first, starting with the store's own message from
        // today at 10:05.
        assertEquals(10, r.size());
        String at = today.format(Store.DATE) + " 10:05:00";
        assertEquals(at + "|本月成交提醒|" + at.substring(5, 11) + "|华景花园今日有新成交。\n请及时查看。|系统|" + at + "|", r.get(0));
        assertEquals("点击加载下一页", more.getText().toString());
        more.performClick();
        idleUntil(() -> "已加载全部".equals(more.getText().toString()));
        // The second page adds the remaining three, the oldest being 20 days back.
        assertEquals(13, rowTexts(list).size());
        String old = today.minusDays(20).format(Store.DATE) + " 09:00:00";
        assertEquals(old + "|欢迎使用云成交|" + old.substring(5, 11) + "|欢迎使用云成交系统。\n如有问题请联系客服。|系统|" + old + "|", rowTexts(list).get(12));
        ((PtrFrameLayout) msgs.findViewById(R.id.ptrFrameLayout)).autoRefresh(); // pull: page 1 again
        idleUntil(() -> "点击加载下一页".equals(more.getText().toString()));
        assertEquals(10, rowTexts(list).size());

        // Loading the pages marked every message of user 1 as viewed.
        assertTrue(server.store().where("messages", "manager_id", 1).stream().allMatch(m -> m.get("is_view").getAsInt() == 1));
        assertEquals(0, server.store().find("messages", "id", 6).get("is_view").getAsInt()); // another user's
        YunXiaoApp.checked = true;
        main.onDataChanged(); // the workbench's refresh asks again
        // The check flag is cleared again once the refresh's request completes.
        idleUntil(() -> !YunXiaoApp.checked);
        // From here on, the messages endpoint answers 404.
        server.route("/cloud_sales/public/get-msg", true, req -> StubServer.notFound());
        ShadowToast.reset();
        more.performClick(); // a failed next page gives its button back
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the failed page, the footer button stays visible so the page can be requested
        // again.
        assertEquals(View.VISIBLE, more.getVisibility());
    }

    @Test
    public void exportListsDealsAndDownloadsTheProjectsFile() throws Exception {
        MainActivity main = personalCenter("devel");
        main.findViewById(R.id.rl_center_out_data).performClick();
        OutDataActivity export = start(OutDataActivity.class, nextStarted(main));
        ListView list = export.findViewById(R.id.lv_center_out_data);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // Each row shows a project, its deal count and an export button.
        assertEquals(List.of("华景花园|3|导出|", "华景雅苑|2|导出|"), rowTexts(list));
        String file = "project_1_" + server.store().today.format(Store.DATE) + ".csv";
        // the app (targetSdk 19) saves into its own public folder, which DownloadManager accepts up to Android 9
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 28 for the tap only and restored in finally, so later tests see the
        // real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            list.getAdapter().getView(0, null, list).findViewById(R.id.btn_item_out_data).performClick();
            idleUntil(() -> (file + "，正在下载中...").equals(toast()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        DownloadManager dm = (DownloadManager) export.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = null;
        // The request id is not known in advance, so the first three ids are tried in turn.
        for (long id = 0; id < 3 && request == null; id++) request = shadowOf(dm).getRequest(id);
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest sr = shadowOf(request);
        assertEquals("http://files.example/export/" + file, sr.getUri().toString());
        // The first request header carries the app's cookie, which the file download needs.
        String cookie = sr.getRequestHeaders().get(0).second;
        // the download (what DownloadManager fetches, with the app's cookie)
        HttpURLConnection c = (HttpURLConnection) new URL(sr.getUri().toString()).openConnection();
        c.setRequestProperty("Cookie", cookie);
        try (InputStream in = c.getInputStream()) {
            String csv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The file has four lines and names the three deal customers of project 1.
            assertEquals(4, csv.split("\n").length);
            assertTrue(csv, csv.contains("周先生,13900003333,链家联行,") && csv.contains("冯先生,") && csv.contains("唐先生,"));
        }
        HttpURLConnection anonymous = (HttpURLConnection) new URL(sr.getUri().toString()).openConnection();
        // Without the cookie, the same file URL answers 404.
        assertEquals(404, anonymous.getResponseCode());
    }

    @Test
    public void exportIsOnlyForUsersAllowedToExport() {
        MainActivity main = personalCenter("manager");
        // A manager has no export entry in the 个人中心 tab.
        assertEquals(View.GONE, main.findViewById(R.id.rl_center_out_data).getVisibility());
        OutDataActivity export = start(OutDataActivity.class, null); // reached anyway: the server refuses
        idleUntil(() -> "没有导出权限".equals(toast()));
        // After the server's refusal, the list stays empty.
        assertEquals(0, ((ListView) export.findViewById(R.id.lv_center_out_data)).getAdapter().getCount());
    }
}
