/*
 * Tests the customer list of one project, opened as if from a channel row of the overview: project
 * 1, channel 1, this month. The state, channel and date panels and the name search each narrow the
 * list while keeping the other filters. The three figures at the top choose which status the chart
 * counts. The list is always read as names in newest-first order.
 */
package com.rensatra.yunxiao.developer;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailItemActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer list of a project: status, channel, date and name filters, the chart by status. */
public class ItemListTest extends DevTest {
    /**
     * Set by open() and used by every helper below.
     */
    private DevProjectDetailItemActivity list;

    @Before
    public void customersOfTwoChannels() {
        // Project 1, channel 1 has 甲, 王五, 丙 today, 戊 yesterday and 王七 forty days ago. Channel 2
        // has 乙 today and 王六 forty days ago. 丁 belongs to project 2 and never appears. Newer ids
        // have later times, so today's rows list as 丙,王五,甲.
        customers(row(1, 1, 1, TODAY, "甲"), row(1, 2, 2, TODAY, "乙"), row(1, 1, 3, TODAY, "王五"), row(1, 2, 1, TODAY.minusDays(40), "王六"),
                row(1, 1, 2, TODAY, "丙"), row(2, 1, 2, TODAY, "丁"), row(1, 1, 2, TODAY.minusDays(40), "王七"),
                row(1, 1, 1, TODAY.minusDays(1), "戊"));
    }

    /** The list as a channel row of the overview opens it: project 1, channel 安居房产 (the first), this month. */
    private DevProjectDetailItemActivity open() {
        workbench();
        Intent intent = new Intent().putExtra("project_id", 1L).putExtra("ditch_name", "安居房产").putExtra("ditch_id", 1L).putExtra("position", 0);
        list = start(DevProjectDetailItemActivity.class, intent);
        // Waits until the list is shown and has an adapter, so filter taps act on a loaded screen.
        idleUntil(() -> list.findViewById(R.id.myListView).isShown() && ((ListView) list.findViewById(R.id.myListView)).getAdapter() != null);
        return list;
    }

    private void tap(int id) {
        list.findViewById(id).performClick();
    }

    /** Waits for the list to show these customers (names, newest first). */
    private void expect(String names) {
        // A timed-out wait is followed by assertEquals, so the failure shows the expected and
        // actual names.
        ListView lv = list.findViewById(R.id.myListView);
        try {
            idleUntil(() -> names(lv).equals(names));
        } catch (AssertionError e) {
            assertEquals(names, names(lv));
        }
    }

    private static String names(ListView lv) {
        StringBuilder out = new StringBuilder();
        // Footer rows are left out of the count so only customer rows are read.
        for (int i = 0; i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++)
            out.append(out.length() > 0 ? "," : "").append(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.nick_name)).getText());
        return out.toString();
    }

    private void pickDate(int field, LocalDate d) {
        tap(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the minus one.
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog to close before the next tap.
        idleUntil(() -> !dialog.isShowing());
    }

    @Test
    public void statusAndChannelFiltersKeepTheOtherFilters() {
        open();
        assertEquals("华景花园|全部状态|安居房产|本月", texts(list, R.id.project_name, R.id.button_all_state, R.id.button_all_ditch, R.id.button_all_date));
        tap(R.id.button_all_date);
        tap(R.id.searchedByToday);
        expect("丙,王五,甲");
        assertEquals("今日", text(list, R.id.button_all_date));
        tap(R.id.button_all_state);
        assertEquals(View.VISIBLE, list.findViewById(R.id.view_all_state).getVisibility());
        tap(R.id.searchedByReport);
        // Status 2 narrows today's channel-1 rows to 丙.
        expect("丙");
        assertEquals(View.GONE, list.findViewById(R.id.view_all_state).getVisibility());
        tap(R.id.button_all_ditch);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.pagerSlidingTab)).getChildAt(0);
        tabs.getChildAt(0).performClick(); // 全部渠道
        // All channels keeps the status and date filters, which adds 乙 from channel 2 and still
        // leaves out 丁 from project 2.
        expect("丙,乙");
        tap(R.id.button_all_ditch);
        tabs.getChildAt(2).performClick();
        // The tab at index 2 selects channel 2 only.
        expect("乙");
        assertEquals("已报备|链家联行|今日", texts(list, R.id.button_all_state, R.id.button_all_ditch, R.id.button_all_date));
        tap(R.id.button_all_state);
        tap(R.id.searchedByAllState);
        // Clearing the status still keeps today and channel 2, so 王六 from forty days ago stays
        // out.
        expect("乙");
        assertEquals("乙|孙经纪|链家联行|已报备|一判时间:", firstRow(list.findViewById(R.id.myListView)));
    }

    private static String firstRow(View listView) {
        ListView lv = (ListView) listView;
        View row = lv.getAdapter().getView(0, null, lv);
        StringBuilder out = new StringBuilder();
        // Reads the first row's name, broker, channel, status and the time label in that order,
        // each joined by "|".
        for (int id : new int[] {R.id.nick_name, R.id.broker_name, R.id.ditch, R.id.status, R.id.textView4})
            out.append(out.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
        return out.toString();
    }

    @Test
    public void dateRangesAndNameSearch() {
        open();
        tap(R.id.button_all_date);
        tap(R.id.searchedByAllDate);
        expect("丙,王五,甲,戊,王七");
        tap(R.id.button_all_date);
        tap(R.id.searchedByYesterday);
        // Only 戊 falls on yesterday.
        expect("戊");

        tap(R.id.button_all_date);
        tap(R.id.search);
        // A search with neither date set is refused.
        assertEquals("搜索时间请填写完整", ShadowToast.getTextOfLatestToast());
        pickDate(R.id.start_date, TODAY.minusDays(35));
        // An end date before the start date is refused.
        pickDate(R.id.end_date, TODAY.minusDays(45));
        tap(R.id.search);
        assertEquals("结束时间必须大于开始时间!", ShadowToast.getTextOfLatestToast());
        pickDate(R.id.start_date, TODAY.minusDays(45));
        pickDate(R.id.end_date, TODAY.minusDays(40));
        tap(R.id.search);
        // The range from 45 to 40 days ago holds 王七 and 王六, but 王六 is in channel 2.
        expect("王七");
        assertEquals("自定义日期", text(list, R.id.button_all_date));
        // A single tap reopens the date panel after a custom search.
        tap(R.id.button_all_date); // one tap opens the panel again
        assertEquals(View.VISIBLE, list.findViewById(R.id.view_all_date).getVisibility());
        tap(R.id.searchedByAllDate);
        expect("丙,王五,甲,戊,王七");

        tap(R.id.startSearch);
        // An empty name is refused.
        assertEquals("请输入搜索姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(R.id.searchText)).setText("王");
        tap(R.id.startSearch);
        // The name search matches within the current filters: all dates, channel 1.
        expect("王五,王七");
    }

    @Test
    public void theFiguresChooseTheStatusOfTheChart() {
        // Replaces the rows from setup. In channel 1 this month there is one of status 1, two of
        // status 2 and one of status 3. 丁 is in channel 2 and 己 lies forty days back, so neither
        // is counted.
        customers(row(1, 1, 1, TODAY, "甲"), row(1, 1, 2, TODAY, "乙"), row(1, 1, 2, TODAY, "丙"), row(1, 2, 2, TODAY, "丁"),
                row(1, 1, 3, TODAY, "戊"), row(1, 1, 3, TODAY.minusDays(40), "己"));
        open();
        assertEquals("1|2|1", texts(list, R.id.spread_nums, R.id.report_nums, R.id.deal_nums));
        // The chart first counts all four of today's channel-1 customers.
        assertEquals(day(TODAY) + ":4", bars(list.chart));
        tap(R.id.report_nums);
        idleUntil(() -> bars(list.chart).equals(day(TODAY) + ":2"));
        tap(R.id.deal_nums);
        idleUntil(() -> bars(list.chart).equals(day(TODAY) + ":1"));
        tap(R.id.spread_nums);
        idleUntil(() -> bars(list.chart).equals(day(TODAY) + ":1"));
        // Switching the chart's status leaves the figures unchanged.
        assertEquals("1|2|1", texts(list, R.id.spread_nums, R.id.report_nums, R.id.deal_nums));
    }
}
