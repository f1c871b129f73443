/*
 * Opens the broker's customer list and chart as the workbench tiles do, and checks which seeded
 * customers each filter shows. detail builds the intent and waits for the first load, pick opens a
 * filter panel and taps one option, and names reduces the list to its customers' names in display
 * order. The tests cover the status and date panels, a custom date range with its checks, name
 * search, page loading with a pull to refresh, the row's report button, and the chart's month
 * swipe and header counts.
 */
package com.rensatra.yunxiao.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.ReportActivity;
import com.rensatra.yunxiao.activity.broactivity.BroProjectDetailItemActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The broker's customer list with chart: status and date filters, custom dates, name search, pages, report button. */
public class BroDetailListTest extends BrokerTest {

    /** Logs in and opens the list as the workbench's tiles do: the broker's own id, today or this month, a status. */
    private BroProjectDetailItemActivity detail(boolean today, int type) {
        loginAs("manager");
        // project_id must be a long and is_today a boolean, as the workbench sends them; is_today
        // chooses today's rows over this month's.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BroProjectDetailItemActivity.class)
                .putExtra("project_id", 2L).putExtra("is_today", today).putExtra("type", type);
        // loaded waits until the list's first answer is shown.
        return loaded(start(BroProjectDetailItemActivity.class, i));
    }

    /** Opens the panel with its tab and picks the option in it, then waits for the answer. */
    private static void pick(BroProjectDetailItemActivity a, int tab, int option) {
        a.findViewById(tab).performClick();
        a.findViewById(option).performClick();
        loaded(a);
    }

    /** The names of the list's rows, in order. */
    private static String names(BroProjectDetailItemActivity a) {
        // rows gives each row's texts joined by |, one row per line; cutting from the first | on
        // each line keeps the name, e.g. "乙|…\n甲|…" becomes "乙 甲".
        return rows(a).replaceAll("\\|.*", "").replace('\n', ' ').trim();
    }

    @Test
    public void statusAndDateFiltersChooseTheRecords() {
        customers(row(2, 1, 1, TODAY, "甲"), row(2, 1, 2, TODAY, "乙"), row(2, 2, 3, TODAY.minusDays(1), "丙"), row(2, 1, 3, TODAY.minusDays(40), "丁"),
                row(2, 1, 1, TODAY.minusDays(40), "戊"), row(5, 1, 1, TODAY, "己"));
        BroProjectDetailItemActivity a = detail(true, 0);
        // Only today's rows for this list are shown, 乙 above 甲.
        assertEquals("乙 甲", names(a));
        assertEquals("2|1|1|0", texts(a, R.id.all_num, R.id.spread_nums, R.id.report_nums, R.id.deal_nums)); // today's counts
        // Choosing 已拓客 keeps only 甲, renames the tab and closes the panel.
        pick(a, R.id.button_all_state, R.id.searchedByExtending);
        assertEquals("已拓客|甲", text(a, R.id.button_all_state) + "|" + names(a));
        assertEquals(View.GONE, a.findViewById(R.id.view_all_state).getVisibility());
        pick(a, R.id.button_all_date, R.id.searchedByAllDate);
        assertEquals("全部日期|甲", text(a, R.id.button_all_date) + "|" + names(a)); // 戊 has lapsed
        pick(a, R.id.button_all_state, R.id.searchedByDisable);
        assertEquals("已失效|戊", text(a, R.id.button_all_state) + "|" + names(a));
        // The lapsed row shows its 失效时间, ten days ago at 10:14.
        assertTrue(rows(a).contains("失效时间:|" + TODAY.minusDays(10) + " 10:14:00|"));
        pick(a, R.id.button_all_state, R.id.searchedByAllState);
        // All states and all dates still leave out the lapsed 戊, which only the 已失效 filter shows.
        assertEquals("乙 甲 丙 丁", names(a));
        pick(a, R.id.button_all_date, R.id.searchedByYesterday);
        assertEquals("昨日|丙", text(a, R.id.button_all_date) + "|" + names(a));
        // Yesterday's row reads name, phone, status, source, then its first-judgment time.
        assertTrue(rows(a), rows(a).startsWith("丙|13900001002|已成交|客户报备|一判时间:|" + TODAY.minusDays(1) + " 10:12:00|二判时间:|"));
    }

    @Test
    public void customDatesAreCheckedThenBoundTheList() {
        customers(row(2, 1, 3, TODAY.minusDays(40), "丁"), row(2, 1, 2, TODAY.minusDays(20), "庚"), row(2, 1, 1, TODAY, "甲"));
        BroProjectDetailItemActivity a = detail(false, 0);
        a.findViewById(R.id.button_all_date).performClick();
        // Searching with no dates only gives a toast.
        a.findViewById(R.id.search).performClick();
        assertEquals("搜索时间请填写完整", toast());
        date(a, R.id.start_date, TODAY.minusDays(19));
        // An end 41 days ago before a start 19 days ago is refused.
        date(a, R.id.end_date, TODAY.minusDays(41));
        a.findViewById(R.id.search).performClick();
        assertEquals("结束时间必须大于开始时间!", toast());
        // From 41 to 20 days ago the list keeps 庚 (20 days) and 丁 (40 days) but not today's 甲.
        date(a, R.id.start_date, TODAY.minusDays(41));
        date(a, R.id.end_date, TODAY.minusDays(20));
        a.findViewById(R.id.search).performClick();
        loaded(a);
        assertEquals("自定义日期|庚 丁", text(a, R.id.button_all_date) + "|" + names(a));
    }

    /** Picks the day in the date picker the field opens. */
    private static void date(BroProjectDetailItemActivity a, int field, LocalDate d) {
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so LocalDate's month is lowered by one.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the field shows the date in the yyyy-MM-dd form that LocalDate.toString
        // gives.
        idleUntil(() -> text(a, field).equals(d.toString()));
    }

    @Test
    public void nameSearchNeedsANameAndFindsItsRecords() {
        customers(row(2, 1, 1, TODAY, "陈一"), row(2, 1, 1, TODAY, "林二"), row(2, 1, 2, TODAY, "陈三"), row(2, 1, 1, TODAY, "周四"),
                row(2, 1, 1, TODAY, "吴五"), row(2, 1, 1, TODAY, "郑六"), row(4, 1, 1, TODAY, "陈七"));
        BroProjectDetailItemActivity a = detail(true, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.searchView).getVisibility()); // more than five rows
        a.findViewById(R.id.startSearch).performClick();
        // Searching with an empty name only gives a toast.
        assertEquals("请输入搜索姓名", toast());
        ((EditText) a.findViewById(R.id.searchText)).setText("陈");
        a.findViewById(R.id.startSearch).performClick();
        loaded(a);
        // Only the 陈 rows of this list come back; 陈七 matches the name but is not in this list.
        assertEquals("陈三 陈一", names(a));
    }

    @Test
    public void pagesLoadOnTapAndThePullStartsOver() {
        // Twelve rows, 客A to 客L, are two more than the first page shows.
        Object[][] rows = new Object[12][];
        for (int i = 0; i < rows.length; i++) rows[i] = row(2, 1, 1, TODAY, "客" + (char) ('A' + i));
        customers(rows);
        BroProjectDetailItemActivity a = detail(true, 0);
        ListView list = a.findViewById(R.id.myListView);
        // The footer is the adapter's last item; its button holds the load-more text.
        TextView more = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.loginButton);
        // The first page holds ten rows, 客L down to 客C.
        assertEquals("客L 客K 客J 客I 客H 客G 客F 客E 客D 客C|点击加载更多", names(a) + "|" + more.getText());
        more.performClick();
        // The second page adds the last two rows, and the footer then reads 已加载全部.
        idleUntil(() -> more.getText().toString().equals("已加载全部"));
        assertEquals("客L 客K 客J 客I 客H 客G 客F 客E 客D 客C 客B 客A", names(a));
        ((PtrFrameLayout) a.findViewById(R.id.ptrFrameLayout)).autoRefresh();
        idleUntil(() -> more.getText().toString().equals("点击加载更多"));
        assertEquals("客L 客K 客J 客I 客H 客G 客F 客E 客D 客C", names(a));
    }

    @Test
    public void reportButtonOpensTheRegistrationForm() {
        customers(row(2, 1, 3, TODAY, "丙"));
        BroProjectDetailItemActivity a = detail(true, 0);
        ListView list = a.findViewById(R.id.myListView);
        list.getAdapter().getView(0, null, list).findViewById(R.id.update).performClick();
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), form.getComponent().getClassName());
        // The extras the form reads are isManager, is_update, isRequestData and the long type and
        // type_id.
        assertEquals("true|1|true|3001|1", form.getBooleanExtra("isManager", false) + "|" + form.getIntExtra("is_update", 0) + "|"
                + form.getBooleanExtra("isRequestData", false) + "|" + form.getLongExtra("type", 0) + "|" + form.getLongExtra("type_id", 0));
    }

    @Test
    public void chartSwipeShowsTheMonthBefore() {
        // The first of this month minus one day is the last day of the month before.
        LocalDate last = TODAY.withDayOfMonth(1).minusDays(1);
        customers(row(2, 1, 3, last, "丁"), row(2, 2, 2, last, "庚"), row(2, 1, 1, TODAY, "甲"), row(4, 1, 3, last, "辛"));
        BroProjectDetailItemActivity a = detail(false, 0);
        // A 200-pixel swipe on the chart steps back one month.
        swipe(a.findViewById(R.id.barChart), 200);
        idleUntil(() -> text(a, R.id.dateText).equals(last.getYear() + "年 " + last.getMonthValue() + "月数据"));
        // Last month's counts come from 丁 and 庚 only; 辛 is not in this list.
        assertEquals("2|0|1|1", texts(a, R.id.all_num, R.id.spread_nums, R.id.report_nums, R.id.deal_nums));
        // bars gives each bar as two-digit day:count, so both rows on one day make a single bar of
        // 2.
        assertEquals(String.format("%02d:2", last.getDayOfMonth()), bars(a.findViewById(R.id.barChart)));
    }

    @Test
    public void aHeaderCountShowsItsStatusInTheChart() {
        customers(row(2, 1, 1, TODAY, "甲"), row(2, 1, 3, TODAY, "乙"));
        MainActivity main = workbench();
        main.findViewById(R.id.achievement).performClick();
        BroProjectDetailItemActivity a = loaded(start(BroProjectDetailItemActivity.class, nextStarted(main)));
        // Tapping the deal count leaves one bar of 1 today, only 乙's status, and the date panel
        // stays closed.
        a.findViewById(R.id.deal_nums).performClick();
        idleUntil(() -> bars(a.findViewById(R.id.barChart)).equals(String.format("%02d:1", TODAY.getDayOfMonth())));
        assertEquals(View.GONE, a.findViewById(R.id.view_all_date).getVisibility());
    }
}
