/*
 * Drives the agency's screens against the stub server and checks their rules from click to screen.
 * Each test logs in or opens the workbench, starts a screen with Robolectric, then types, clicks
 * or pulls to refresh. It then waits with idleUntil until the list, chart, countdown or toast
 * shows the expected state. The assertions read toast texts, the row strings from rowTexts and the
 * intents a screen starts. The countdown checks depend on the paused main looper: seconds moves
 * its clock on, and tick waits for the next visible change.
 */
package com.rensatra.yunxiao.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.data.BarEntry;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.medactivity.MedMemberDetailActivity;
import com.rensatra.yunxiao.activity.medactivity.MedProjectDetailItemActivity;
import com.rensatra.yunxiao.activity.medactivity.MedRedPacketsDetailActivity;
import com.rensatra.yunxiao.activity.medactivity.MedSalesBibleActivity;

import java.time.LocalDateTime;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The rules the agency jobs rest on: filters, ranges, checks, paging, ranking order, countdown, refusals. */
public class AgencyRulesTest extends AgencyTest {

    /**
     * String.valueOf lets callers pass a LocalDate, so a date lands in the field in its ISO
     * year-month-day form.
     */
    private static void type(View v, Object text) { ((TextView) v).setText(String.valueOf(text)); }

    /**
     * Only the newest toast is returned, so an assertion after a click that raises no toast would
     * still read an earlier one.
     */
    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    @Test
    public void projectCustomersByRangeAndNameWithTheirChecks() {
        // A screen started on its own has no session, so the agency logs in first.
        login();
        MedProjectDetailItemActivity item = start(MedProjectDetailItemActivity.class, new Intent().putExtra("project_id", 1L));
        // Waits for the first load's adapter, so the search buttons act on a loaded screen.
        idleUntil(() -> ((ListView) item.findViewById(R.id.myListView)).getAdapter() != null);
        View search = item.findViewById(R.id.search);
        // No dates are typed yet, so the search is refused with the fill-in-both-dates toast.
        search.performClick();
        assertEquals("搜索时间请填写完整", toast());
        type(item.findViewById(R.id.start_date), TODAY);
        // An end date one day before the start is refused with the end-must-be-after-start toast.
        type(item.findViewById(R.id.end_date), TODAY.minusDays(1));
        search.performClick();
        assertEquals("结束时间必须大于开始时间!", toast());
        // The start moves three days back, so the range becomes today minus three to today minus
        // one and the search goes through.
        type(item.findViewById(R.id.start_date), TODAY.minusDays(3));
        search.performClick();
        idleUntil(() -> AgencyJobsTest.names(item).equals("郑先生 冯先生 已加载全部"));
        // Once a typed range is applied, the preset-date button takes the custom-date caption.
        assertEquals("自定义日期", ((TextView) item.findViewById(R.id.button_all_date)).getText().toString());

        item.findViewById(R.id.startSearch).performClick();
        // An empty name is refused before any request is made.
        assertEquals("请输入搜索姓名", toast());
        // The spaces around the name must not stop the match: only 郑先生 is expected back.
        type(item.findViewById(R.id.searchText), " 郑 ");
        item.findViewById(R.id.startSearch).performClick();
        idleUntil(() -> AgencyJobsTest.names(item).equals("郑先生 已加载全部"));

        PtrFrameLayout ptr = item.findViewById(R.id.ptrFrameLayout);
        pull(ptr); // the same range, no name
        // The refresh must end and both customers must come back, so the pull keeps the typed date
        // range but drops the name filter.
        idleUntil(() -> !ptr.isRefreshing() && AgencyJobsTest.names(item).equals("郑先生 冯先生 已加载全部"));

        item.findViewById(R.id.report_nums).performClick(); // the chart of 报备 over the list's range
        // The range from today minus three to today minus one spans three days, hence three x
        // values.
        idleUntil(() -> item.chartData != null && item.chartData.getXVals().size() == 3);
        StringBuilder bars = new StringBuilder();
        // Each bar value becomes one digit, so "001" means the first two days have no report and
        // the last day has one.
        for (BarEntry e : item.chartData.getDataSets().get(0).getYVals()) bars.append((int) e.getVal());
        assertEquals("001", bars.toString());
    }

    /** Waits for the countdown's next tick; the seconds left it shows. */
    private static long tick(MedRedPacketsDetailActivity bag) {
        // The value is read before the clock moves, so the wait looks for any change rather than a
        // fixed number.
        long before = left(bag);
        // One second of looper time; idleUntil then runs the looper until the shown seconds
        // differ.
        seconds(1);
        idleUntil(() -> left(bag) != before);
        return left(bag);
    }

    private static long left(MedRedPacketsDetailActivity bag) {
        long s = 0;
        // Folds day, hour, minute and second into seconds, using 24 when hours are added and 60
        // otherwise. For example, 1 day 2 h 3 min 4 s gives ((1·24+2)·60+3)·60+4 = 93784. The "0"
        // prefix turns an empty field into 0.
        for (int id : new int[] {R.id.day, R.id.hour, R.id.minute, R.id.second}) s = s * (id == R.id.hour ? 24 : 60) + Long.parseLong("0" + text(bag, id));
        return s;
    }

    @Test
    public void redPacketCountdownSurvivesARefreshAndShowsItsEnd() {
        // Bag 301 is set to expire one hour and thirty seconds from now, so its first shown value
        // is above 3600 seconds.
        server.store().find("agency_redbags", "id", 301).addProperty("expire_at", LocalDateTime.now().plusHours(1).plusSeconds(30).format(Store.DATE_TIME));
        login();
        MedRedPacketsDetailActivity bag = start(MedRedPacketsDetailActivity.class, new Intent().putExtra("moneyId", 301L));
        idleUntil(() -> left(bag) > 3600);
        long first = left(bag);
        // Ten ticks must take exactly ten seconds off the shown count.
        for (int i = 0; i < 10; i++) tick(bag);
        assertEquals(first - 10, left(bag));
        PtrFrameLayout ptr = bag.findViewById(R.id.ptrFrameLayout);
        pull(ptr); // the server's seconds left count from now: only the real time passed is gone
        idleUntil(() -> !ptr.isRefreshing());
        long after = tick(bag);
        // After the refresh the count may drop by at most five seconds and must not rise above the
        // first value; the message carries both numbers.
        assertTrue(first + " then " + after, after >= first - 5 && after <= first);

        // Bag 302 is finished: its status reads 已完成 and the countdown area is hidden but keeps its
        // space.
        MedRedPacketsDetailActivity done = start(MedRedPacketsDetailActivity.class, new Intent().putExtra("moneyId", 302L));
        idleUntil(() -> text(done, R.id.tv_status).equals("已完成"));
        assertEquals(View.INVISIBLE, done.findViewById(R.id.time).getVisibility());
        MedRedPacketsDetailActivity lapsed = start(MedRedPacketsDetailActivity.class, new Intent().putExtra("moneyId", 303L));
        // Bag 303 has lapsed and shows 已失效.
        idleUntil(() -> text(lapsed, R.id.tv_status).equals("已失效"));
    }

    /**
     * Clicking the date label opens a new dialog each time, and the newest shown dialog is
     * returned.
     */
    private static Dialog dateDialog(MedSalesBibleActivity bible) {
        bible.findViewById(R.id.tv_date).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void salesBibleRangesReverseAndLocalNameFilter() {
        login();
        MedSalesBibleActivity bible = start(MedSalesBibleActivity.class, new Intent().putExtra(MedSalesBibleActivity.projectIdKey, "1"));
        ListView list = bible.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        ((RadioGroup) dateDialog(bible).findViewById(R.id.searchedByDate)).check(R.id.searchedByToday);
        // Checking the today preset reloads the ranking. Each row string joins rank, broker name
        // and three counts, each followed by "|".
        idleUntil(() -> rowTexts(list).get(0).equals("1|李经纪|1|1|0|"));
        // The footer row is part of the adapter, so it appears last in the list.
        assertEquals("[1|李经纪|1|1|0|, 2|赵经纪|0|0|0|, 3|钱经纪|0|0|0|, 已加载全部|]", rowTexts(list).toString());

        Dialog d = dateDialog(bible);
        type(d.findViewById(R.id.start_date), TODAY.minusDays(3));
        // In the dialog too, an end date earlier than the start date is refused.
        type(d.findViewById(R.id.end_date), TODAY.minusDays(20));
        d.findViewById(R.id.search).performClick();
        assertEquals("结束时间必须大于开始时间!", toast());
        type(d.findViewById(R.id.start_date), TODAY.minusDays(20));
        type(d.findViewById(R.id.end_date), TODAY.minusDays(3));
        d.findViewById(R.id.search).performClick();
        // The range from twenty to three days back changes the ranking, putting 赵经纪 first.
        idleUntil(() -> rowTexts(list).get(0).equals("1|赵经纪|0|1|1|"));
        assertEquals("[1|赵经纪|0|1|1|, 2|李经纪|1|0|0|, 3|钱经纪|0|0|0|, 已加载全部|]", rowTexts(list).toString());
        assertEquals("自定义日期", text(bible, R.id.tv_date));

        // Sort reverses the ranked rows in place: the last broker becomes rank 1, while the footer
        // stays last.
        bible.findViewById(R.id.sort).performClick();
        assertEquals("[1|钱经纪|0|0|0|, 2|李经纪|1|0|0|, 3|赵经纪|0|1|1|, 已加载全部|]", rowTexts(list).toString());

        bible.findViewById(R.id.startSearch).performClick();
        // An empty broker name is refused with a toast.
        assertEquals("请输入经纪人名字!", toast());
        ((EditText) bible.findViewById(R.id.searchText)).setText("王");
        bible.findViewById(R.id.startSearch).performClick();
        // A name that matches no broker gives the not-found toast.
        assertEquals("未找到查询目标!", toast());
        ((EditText) bible.findViewById(R.id.searchText)).setText("经纪");
        bible.findViewById(R.id.startSearch).performClick();
        bible.findViewById(R.id.sort).performClick(); // reverses the rows the search shows
        // 经纪 matches all three brokers, and sort flips the reversed order back, so the ranking
        // reads as before the first sort.
        assertEquals("[1|赵经纪|0|1|1|, 2|李经纪|1|0|0|, 3|钱经纪|0|0|0|, 已加载全部|]", rowTexts(list).toString());
        ((EditText) bible.findViewById(R.id.searchText)).setText("李");
        bible.findViewById(R.id.startSearch).performClick();
        // 李 leaves one broker and the footer.
        assertEquals("[1|李经纪|1|0|0|, 已加载全部|]", rowTexts(list).toString());
        list.performItemClick(null, 0, 0);
        // Opening that row starts the member screen with 李经纪's manager id, 2.
        assertEquals(2L, nextStarted(bible).getLongExtra("manager_id", 0));
    }

    @Test
    public void aPresetDateDropsTheNameSearchForALaterCustomRange() {
        // The seeded customers are removed, then two are added five days back for project 1: one
        // for broker 2 and one for broker 4.
        clearCustomers();
        customer(1, 3, TODAY.minusDays(5).atTime(9, 0), 2, "甲");
        customer(1, 1, TODAY.minusDays(5).atTime(10, 0), 4, "乙");
        MainActivity main = workbench(); // one project: the entry goes straight to its sales bible
        main.findViewById(R.id.saleBible).performClick();
        // nextStarted returns the intent the workbench fired, and starting it opens the sales
        // bible.
        MedSalesBibleActivity bible = start(MedSalesBibleActivity.class, nextStarted(main));
        ListView list = bible.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        ((EditText) bible.findViewById(R.id.searchText)).setText("李");
        // A name search is applied before the preset date is chosen.
        bible.findViewById(R.id.startSearch).performClick();
        ((RadioGroup) dateDialog(bible).findViewById(R.id.searchedByDate)).check(R.id.searchedByToday);
        // Four rows means three brokers plus the footer, so the preset dropped the name filter,
        // and the field is emptied as well.
        idleUntil(() -> rowTexts(list).size() == 4);
        assertEquals("", text(bible, R.id.searchText));
        Dialog d = dateDialog(bible);
        type(d.findViewById(R.id.start_date), TODAY.minusDays(6));
        type(d.findViewById(R.id.end_date), TODAY);
        d.findViewById(R.id.search).performClick();
        // The custom range covers the two new customers, so counts of 1 appear.
        idleUntil(() -> rowTexts(list).toString().contains("|1|"));
        // Every broker is listed again, so the cleared name does not come back with the custom
        // range; each new customer counts once, under its own broker.
        assertEquals("[1|李经纪|0|0|1|, 2|赵经纪|1|0|0|, 3|钱经纪|0|0|0|, 已加载全部|]", rowTexts(list).toString());
    }

    @Test
    public void refusalsReachTheUser() {
        login();
        start(MedSalesBibleActivity.class, new Intent().putExtra(MedSalesBibleActivity.projectIdKey, "9"));
        // Project 9 is refused, and the server's reason reaches the user as a toast.
        idleUntil(() -> "没有这个楼盘".equals(toast()));
        start(MedMemberDetailActivity.class, new Intent().putExtra("manager_id", 5L)); // another agency's broker
        // The server's refusal for a broker outside the agency is shown as a toast.
        idleUntil(() -> "不是本机构的团员".equals(toast()));
    }
}
