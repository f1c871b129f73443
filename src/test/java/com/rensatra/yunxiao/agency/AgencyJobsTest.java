/*
 * Walks the agency user's workbench and the screens reached from it, using data from the stub
 * server's store. Each test seeds or edits store rows, opens the workbench, and clicks an entry.
 * It then checks the intent that entry starts (class name plus chosen extras) with started, starts
 * that activity itself, and polls its views with idleUntil until the request-backed content
 * arrives. Whole panels are compared as joined texts, so one assertion covers every figure at
 * once. oneProject moves every customer of project 2 to project 1 and refreshes, which changes
 * which screen the project, report and sales-bible entries open.
 */
package com.rensatra.yunxiao.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.rensatra.yunxiao.activity.TodayIncreasedProjectActivity;
import com.rensatra.yunxiao.activity.medactivity.MedHousesSalesActivity;
import com.rensatra.yunxiao.activity.medactivity.MedMemberDetailActivity;
import com.rensatra.yunxiao.activity.medactivity.MedProjectDetailActivity;
import com.rensatra.yunxiao.activity.medactivity.MedProjectDetailItemActivity;
import com.rensatra.yunxiao.activity.medactivity.MedRedPacketsDetailActivity;
import com.rensatra.yunxiao.activity.medactivity.MedRedPacketsDetailAnotherActivity;
import com.rensatra.yunxiao.activity.medactivity.MedSalesBibleActivity;

import java.time.LocalDateTime;
import java.util.List;

import stubserver.Store;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;

/** One test per agency job, and its team page, through the screens as the app joins them. */
public class AgencyJobsTest extends AgencyTest {

    /**
     * Joins the texts of thirteen views in this fixed order: month header, totals, the month's
     * counts, then today's counts in parentheses. The header itself contains a double space ("年
     * "), so the waits compare by prefix instead of splitting on spaces.
     */
    private static String figures(MainActivity m) {
        StringBuilder sb = new StringBuilder();
        for (int id : new int[] {R.id.month_text, R.id.all_customers, R.id.project_nums, R.id.ditch_nums, R.id.all_nums, R.id.spread_nums, R.id.report_nums,
                R.id.firstVisit_nums, R.id.deal_nums, R.id.today_all_nums, R.id.today_spread_nums, R.id.today_report_nums, R.id.today_deal_nums})
            sb.append(text(m, id)).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void workbenchShowsTheMonthSwipesAndRefreshes() {
        // Three customers are dated TODAY and two the day before MONTH, so the current and the
        // previous month each have their own count.
        clearCustomers();
        customer(1, 1, TODAY.atTime(9, 0), 2, "甲");
        customer(1, 2, TODAY.atTime(10, 0), 2, "乙");
        customer(2, 3, TODAY.atTime(11, 0), 4, "丙");
        customer(1, 3, MONTH.minusDays(1).atTime(12, 0), 4, "丁");
        customer(2, 1, MONTH.minusDays(1).atTime(13, 0), 2, "戊");
        MainActivity main = workbench();
        String month = TODAY.getYear() + "年  " + TODAY.getMonthValue() + "月数据";
        // all_nums reads 3 for the three customers dated TODAY. The last four figures are today's
        // counts: (3) is the total for today.
        assertEquals(month + " 2 2个 1个 3 1 1 2 1 (3) (1) (1) (1)", figures(main));
        assertEquals("王中介  安居房产中介  店长", text(main, R.id.userName));

        // Swiping changes the month shown, and its figures arrive from a new request, so the test
        // waits on the new header and the start of the panel.
        swipe(main.findViewById(R.id.ll), 100, 300); // to the right: the month before
        String last = MONTH.minusDays(1).getYear() + "年  " + MONTH.minusDays(1).getMonthValue() + "月数据";
        idleUntil(() -> figures(main).startsWith(last + " 2 2个 1个 2 "));
        // all_nums becomes 2 for the two customers dated before MONTH. Today's (3)(1)(1)(1) stays
        // as it was, because those counts do not follow the month being shown.
        assertEquals(last + " 2 2个 1个 2 1 0 1 1 (3) (1) (1) (1)", figures(main));
        // Swiping the other way goes back to the current month. Waiting for all_nums 3 again
        // confirms the current month has been reloaded.
        swipe(main.findViewById(R.id.ll), 300, 100);
        idleUntil(() -> figures(main).startsWith(month + " 2 2个 1个 3 "));

        // The new customer reaches the panel only through the pull-to-refresh below.
        customer(1, 2, TODAY.atTime(8, 0), 2, "己");
        pull(main.findViewById(R.id.ptrFrameLayout));
        idleUntil(() -> figures(main).startsWith(month + " 2 2个 1个 4 "));
        // Adding 己 today moves all_nums from 3 to 4 and today's total from (3) to (4). It also
        // moves report_nums from 1 to 2 and today's report count from (1) to (2).
        assertEquals(month + " 2 2个 1个 4 1 2 3 1 (4) (1) (2) (1)", figures(main));
    }

    /** The agency's customers of project 2 moved to project 1, the workbench refreshed: one project left. */
    private void oneProject(MainActivity main) {
        // After the pull, the wait on "1个" proves the refreshed workbench has seen the edited
        // rows.
        for (JsonObject c : server.store().where("customers", "project_id", 2)) c.addProperty("project_id", 1);
        pull(main.findViewById(R.id.ptrFrameLayout));
        idleUntil(() -> text(main, R.id.project_nums).equals("1个"));
    }

    /**
     * The greedy regex strips everything up to the last dot of the class name. Each named extra's
     * value is then added after a space, and a missing key adds "null". For example, it gives
     * "MedSalesBibleActivity 1" for KEY_PROJECT_ID 1.
     */
    private static String started(Intent i, String... extras) {
        StringBuilder sb = new StringBuilder(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (String e : extras) sb.append(' ').append(i.getExtras().get(e));
        return sb.toString();
    }

    @Test
    public void todayListOfOneStatus() {
        MainActivity main = workbench();
        // This entry always opens the today list with type 1 and both flags set, whatever the
        // number of projects.
        main.findViewById(R.id.ll_tuoke).performClick();
        Intent list = nextStarted(main);
        assertEquals("TodayIncreasedProjectActivity http://api.example/cloud_sales/agency/sum-project 1 true true",
                started(list, "url", "type", "is_today", "skip_ditch"));
        // With a single project left, the report entry skips the list and opens that project's
        // customers directly, filtered to type 2 and today.
        oneProject(main);
        main.findViewById(R.id.ll_baobei).performClick();
        Intent one = nextStarted(main);
        assertEquals("MedProjectDetailItemActivity 1 2 true", started(one, "project_id", "type", "is_today"));
        MedProjectDetailItemActivity item = start(MedProjectDetailItemActivity.class, one);
        ListView rows = item.findViewById(R.id.myListView);
        idleUntil(() -> rows.getAdapter() != null);
        List<String> shown = rowTexts(rows);
        assertEquals(2, shown.size());
        assertTrue(shown.get(0), shown.get(0).startsWith("刘女士|"));
        // The filter buttons show the state and date chosen by the intent's type and is_today
        // extras.
        assertEquals("已报备|今日|", text(item, R.id.button_all_state) + "|" + text(item, R.id.button_all_date) + "|");
    }

    @Test
    public void projectEntryOpensTheListOrTheOnlyProject() {
        MainActivity main = workbench();
        // With two projects this entry opens the project list, which takes no extras.
        main.findViewById(R.id.project).performClick();
        assertEquals("MedProjectDetailActivity", started(nextStarted(main)));
        oneProject(main);
        main.findViewById(R.id.project).performClick();
        Intent one = nextStarted(main);
        assertEquals("MedProjectDetailItemActivity 1", started(one, "project_id"));
        MedProjectDetailItemActivity item = start(MedProjectDetailItemActivity.class, one);
        idleUntil(() -> text(item, R.id.project_name).equals("华景花园"));
        // Without is_today, the project's date filter starts at the current month.
        assertEquals("本月", text(item, R.id.button_all_date));
    }

    @Test
    public void salesBibleEntryGoesThroughTheHousesRanking() {
        customer(2, 3, TODAY.atTime(8, 0), 4, "新客");
        MainActivity main = workbench();
        main.findViewById(R.id.saleBible).performClick();
        MedHousesSalesActivity houses = start(MedHousesSalesActivity.class, nextStarted(main));
        ListView list = houses.findViewById(R.id.lv_center_out_data);
        // Both projects must be ranked before the rows are read.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("[华景雅苑|团员人数：3|已拓客：2|已报备：0|已成交：2|, 华景花园|团员人数：3|已拓客：3|已报备：4|已成交：1|]", rowTexts(list).toString());
        // Position 1 is the second row, 华景花园, so the bible opens for project 1.
        list.performItemClick(null, 1, 0);
        assertEquals("MedSalesBibleActivity 1", started(nextStarted(houses), "KEY_PROJECT_ID"));
        oneProject(main);
        main.findViewById(R.id.saleBible).performClick();
        // With one project, the ranking screen is skipped and the bible opens straight for that
        // project.
        assertEquals("MedSalesBibleActivity 1", started(nextStarted(main), "KEY_PROJECT_ID"));
    }

    /** The chart's bar for today. */
    private static float todayBar(com.rensatra.yunxiao.activity.BaseChartActivity a) {
        // Entries are indexed from day 1 at index 0, so today's bar is at dayOfMonth - 1; on the
        // 15th, for example, that is index 14. This only holds while the chart shows the current
        // month.
        List<BarEntry> bars = a.chartData.getDataSets().get(0).getYVals();
        return bars.get(TODAY.getDayOfMonth() - 1).getVal();
    }

    @Test
    public void projectListWithChartTabsSwipeAndPull() {
        MainActivity main = workbench();
        main.findViewById(R.id.project).performClick();
        MedProjectDetailActivity list = start(MedProjectDetailActivity.class, nextStarted(main));
        ListView projects = list.findViewById(R.id.listView);
        idleUntil(() -> projects.getAdapter() != null && list.chartData != null);
        // Three customers are dated today in the store, so today's bar starts at 3.
        assertEquals(3f, todayBar(list), 0); // today's customers: 陈先生, 刘女士, 吴女士
        List<String> rows = rowTexts(projects);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("华景花园|") && rows.get(0).endsWith("|3|4|1|"));
        list.findViewById(R.id.report_nums).performClick();
        // Clicking the report count switches the chart to that status. Today's bar drops to 1 once
        // the new data arrives.
        idleUntil(() -> todayBar(list) == 1f); // 报备 today: 刘女士
        swipe(list.findViewById(R.id.barChart), 100, 300); // the month before
        // The previous month's chart has one x label per day. Its size therefore equals the
        // day-of-month of the day before MONTH, for example 30.
        idleUntil(() -> list.chartData.getXVals().size() == MONTH.minusDays(1).getDayOfMonth());
        PtrFrameLayout ptr = list.findViewById(R.id.ptrFrameLayout);
        pull(ptr);
        // The list is looked up again and must have an adapter once the refresh has finished.
        idleUntil(() -> !ptr.isRefreshing() && ((ListView) list.findViewById(R.id.listView)).getAdapter() != null);
        projects.performItemClick(null, 0, 0);
        // Row 0 is 华景花园, so both its id and its name are passed on.
        assertEquals("MedProjectDetailItemActivity 1 华景花园", started(nextStarted(list), "project_id", "project_name"));
    }

    private MedProjectDetailItemActivity projectItem() {
        login();
        MedProjectDetailItemActivity item = start(MedProjectDetailItemActivity.class, new Intent().putExtra("project_id", 1L));
        // Returns only after the first page of customers has been bound to the list.
        idleUntil(() -> ((ListView) item.findViewById(R.id.myListView)).getAdapter() != null);
        return item;
    }

    /** The names of the customer rows shown. */
    static String names(MedProjectDetailItemActivity item) {
        StringBuilder sb = new StringBuilder();
        // Keeps each row's text up to its first '|', which is the name cell. The footer row
        // "已加载全部|" therefore becomes one token as well.
        for (String r : rowTexts(item.findViewById(R.id.myListView))) sb.append(r, 0, r.indexOf('|')).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void projectCustomersWithFilters() {
        MedProjectDetailItemActivity item = projectItem();
        // The initial date filter shows the first customers but not 韩女士, who appears only once all
        // dates are chosen.
        assertTrue(names(item), names(item).startsWith("刘女士 陈先生 ") && !names(item).contains("韩女士"));
        assertEquals("华景花园", text(item, R.id.project_name));
        ((RadioGroup) item.findViewById(R.id.searchedByDate)).check(R.id.searchedByAllDate);
        // Nine tokens means eight customer names plus the footer token.
        idleUntil(() -> names(item).split(" ").length == 9);
        assertEquals("刘女士 陈先生 郑先生 冯先生 罗女士 梁先生 韩女士 邓女士 已加载全部", names(item));
        ((RadioGroup) item.findViewById(R.id.view_all_state)).check(R.id.searchedByDeal);
        // The deal filter leaves a single customer, plus the footer.
        idleUntil(() -> names(item).equals("冯先生 已加载全部"));
        assertTrue(rowTexts(item.findViewById(R.id.myListView)).get(0).contains("|已成交|"));
    }

    @Test
    public void redPacketDetailCountsDown() {
        // The expiry is set to 1 day, 2 hours, 3 minutes and 30 s from now. The 30 s margin keeps
        // the minute at 3 while the screen loads, and keeps the seconds well above 0 so the
        // one-second step below never wraps.
        server.store().find("agency_redbags", "id", 301).addProperty("expire_at",
                LocalDateTime.now().plusDays(1).plusHours(2).plusMinutes(3).plusSeconds(30).format(Store.DATE_TIME));
        MedProjectDetailItemActivity item = projectItem();
        ((ListView) item.findViewById(R.id.myListView)).performItemClick(null, 0, 0); // 刘女士, 新房红包
        Intent i = nextStarted(item);
        assertEquals("MedRedPacketsDetailActivity 301", started(i, "moneyId"));
        MedRedPacketsDetailActivity bag = start(MedRedPacketsDetailActivity.class, i);
        idleUntil(() -> text(bag, R.id.day).equals("1"));
        String shown = texts(bag.getWindow().getDecorView());
        // "|1|2|3|" requires the day, hour and minute views to be consecutive visible texts.
        for (String s : new String[] {"人员详情", "刘女士", "华景花园", "(新房红包)", "¥200", "李经纪", "待成交", "|1|2|3|"})
            assertTrue(s + " in " + shown, shown.contains(s));
        int second = Integer.parseInt(text(bag, R.id.second));
        seconds(1);
        // The countdown must drop the seconds field by exactly one for the one second of clock
        // that was moved.
        idleUntil(() -> Integer.parseInt(text(bag, R.id.second)) == second - 1);
        List<String> log = rowTexts(bag.findViewById(R.id.timeLineListView));
        assertEquals("刘女士 , 在 " + TODAY + " 10:25:00 领取了新房红包|", log.get(0));
        // Removing both name fields makes the timeline entry start with an empty name. A second
        // screen is started from the same intent to show this.
        JsonObject c = server.store().find("customers", "id", 2); // a customer without any name
        c.remove("consumer_name");
        c.remove("nickname");
        MedRedPacketsDetailActivity nameless = start(MedRedPacketsDetailActivity.class, i);
        idleUntil(() -> text(nameless, R.id.day).equals("1"));
        assertEquals(" , 在 " + TODAY + " 10:25:00 领取了新房红包|", rowTexts(nameless.findViewById(R.id.timeLineListView)).get(0));
    }

    @Test
    public void customerRecordDetail() {
        MedProjectDetailItemActivity item = projectItem();
        ((ListView) item.findViewById(R.id.myListView)).performItemClick(null, 1, 0); // 陈先生, no red bag
        Intent i = nextStarted(item);
        // For a customer without a red bag, the record screen opens with moneyId 1.
        assertEquals("MedRedPacketsDetailAnotherActivity 1", started(i, "moneyId"));
        MedRedPacketsDetailAnotherActivity record = start(MedRedPacketsDetailAnotherActivity.class, i);
        idleUntil(() -> text(record, R.id.userName).equals("陈先生"));
        String shown = texts(record.getWindow().getDecorView());
        for (String s : new String[] {"13900001111", "华景花园", "安居房产", "李经纪", "暂无", "已拓客"})
            assertTrue(s + " in " + shown, shown.contains(s));
        // The time view is INVISIBLE, not GONE, for a record without a bag.
        assertEquals(View.INVISIBLE, record.findViewById(R.id.time).getVisibility());
        assertTrue(rowTexts(record.findViewById(R.id.timeLineListView)).get(0).endsWith(" 09:10:00 登记为拓客客户|"));
    }

    @Test
    public void salesBibleRanksTheTeam() {
        login();
        // This screen takes the project id as the String "1" under its own key, unlike the long
        // project_id used by the other screens.
        MedSalesBibleActivity bible = start(MedSalesBibleActivity.class, new Intent().putExtra(MedSalesBibleActivity.projectIdKey, "1"));
        ListView list = bible.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("华景花园销售排行榜", text(bible, R.id.titleText));
        // Each row is rank, name and three counts. rowTexts also includes the footer row.
        assertEquals("[1|赵经纪|0|1|1|, 2|李经纪|3|3|0|, 3|钱经纪|0|0|0|, 已加载全部|]", rowTexts(list).toString());
        // Row 1 is 李经纪, whose manager id is 2.
        list.performItemClick(null, 1, 0);
        assertEquals("MedMemberDetailActivity 2", started(nextStarted(bible), "manager_id"));
    }

    @Test
    public void memberDetailPagesAndFilters() {
        login();
        MedMemberDetailActivity member = start(MedMemberDetailActivity.class, new Intent().putExtra("manager_id", 2L));
        ListView list = member.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("团员详情 李经纪 渠道经理 8 4 3 1", String.join(" ", text(member, R.id.titleText), text(member, R.id.userName),
                text(member, R.id.position), text(member, R.id.all_nums), text(member, R.id.spread_nums), text(member, R.id.report_nums), text(member, R.id.deal_nums)));
        // The 6 rows are the first page plus the footer. After the footer is clicked, there are 9:
        // all 8 of all_nums plus the footer.
        assertEquals(6, rowTexts(list).size());
        assertEquals("点击加载下一页", text(member, R.id.loginButton));
        ((View) member.findViewById(R.id.loginButton).getParent()).performClick(); // the footer
        idleUntil(() -> rowTexts(list).size() == 9);
        assertEquals("已加载全部", text(member, R.id.loginButton));
        member.findViewById(R.id.deal_nums).performClick();
        // The deal filter gives 2 rows: deal_nums' single customer plus the footer.
        idleUntil(() -> rowTexts(list).size() == 2);
        assertTrue(rowTexts(list).get(0), rowTexts(list).get(0).startsWith("许先生|"));
        list.performItemClick(null, 0, 0);
        assertEquals("MedRedPacketsDetailAnotherActivity 9", started(nextStarted(member), "moneyId"));
        member.findViewById(R.id.all_nums).performClick(); // a filter starts again at page 1
        // Going back to all customers shows the first page of 6 rows again, with the next-page
        // footer.
        idleUntil(() -> rowTexts(list).size() == 6);
        assertEquals("点击加载下一页", text(member, R.id.loginButton));
    }

    @Test
    public void myTeamPageListsTheBrokersOfTheChannelWithTheirCustomers() throws Exception {
        clearCustomers();
        customer(1, 1, TODAY.atTime(9, 0), 2, "甲");
        customer(1, 3, TODAY.atTime(10, 0), 4, "乙");
        customer(2, 2, TODAY.atTime(11, 0), 4, "丙");
        MainActivity main = workbench();
        main.findViewById(R.id.myTeam).performClick();
        // The team page's web view exists only once the tab has been opened, so it is polled for.
        idleUntil(() -> main.findViewById(R.id.webView) != null);
        String url = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://app.example/cloud_sales/agency/myteam?isfromapp=1", url);
        // The page is fetched with the web view's cookie. Replacing every tag with '|' turns table
        // cells into |text| and adjacent tags into "||".
        String page = fetch(url, CookieManager.getInstance().getCookie(url)).replaceAll("<[^>]+>", "|");
        // Each broker row shows name, company and three counts. 孙经纪 must not appear at all.
        assertTrue(page, page.contains("|李经纪||华景置业有限公司||1||0||0|") && page.contains("|赵经纪||安居房产中介||0||1||1|")
                && page.contains("|钱经纪||安居房产中介||0||0||0|") && !page.contains("孙经纪"));
    }
}
