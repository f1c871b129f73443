/*
 * Checks the broker workbench after logging in as user 2. seed() places five customers around the
 * month boundary. The tests read the month and today figures through FIGURES, swipe between
 * months, refresh by pull, and follow the today and achievement tiles into the detail list.
 * Expected strings are built with F so that they also hold on the first day of a month.
 */
package com.rensatra.yunxiao.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.broactivity.BroProjectDetailItemActivity;
import com.rensatra.yunxiao.fragment.brokerfrag.BroGoldBagFrag;
import com.rensatra.yunxiao.util.PrefsHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.LocalDate;

import org.junit.Test;

/** Workbench, today tiles, achievement tile, gold bag tab. */
public class BroWorkbenchTest extends BrokerTest {
    /**
     * The order of these ids fixes the order of the '|'-joined strings that texts() returns and
     * the tests compare.
     */
    private static final int[] FIGURES = {R.id.all_customers, R.id.project_nums, R.id.all_nums, R.id.spread_nums, R.id.report_nums,
        R.id.firstVisit_nums, R.id.deal_nums, R.id.today_all_nums, R.id.today_spread_nums, R.id.today_report_nums, R.id.today_deal_nums};
    /**
     * LAST_MONTH is the day before FIRST, so it always lies in the previous month.
     */
    private static final LocalDate FIRST = TODAY.withDayOfMonth(1), LAST_MONTH = FIRST.minusDays(1);
    private static final int F = TODAY.equals(FIRST) ? 1 : 0; // the first of the month is also today

    private Object[][] seed() {
        // 乙 is customer 2, whom the seed's visit (来访) today belongs to
        return new Object[][] {row(2, 1, 1, TODAY, "甲"), row(2, 1, 2, TODAY, "乙"), row(2, 2, 3, FIRST, "丙"), row(2, 1, 3, LAST_MONTH, "丁"),
            row(4, 1, 3, TODAY, "戊")};
    }

    @Test
    public void cardAndMonthFiguresFollowTheSwipeAndThePull() {
        customers(seed());
        MainActivity main = workbench();
        assertEquals("李经纪  华景置业有限公司  渠道经理", text(main, R.id.userName));
        // This month broker 2 has 甲 (拓客), 乙 (报备) and 丙 (成交): three customers, one of each status.
        // Today holds 甲 and 乙, plus 丙 when F is 1.
        assertEquals("2|2个|3|1|1|1|1|(" + (2 + F) + ")|(1)|(1)|(" + F + ")", texts(main, FIGURES));
        idleUntil(() -> "1".equals(PrefsHelper.getString("redbagLink_project_id"))); // the magic-box link's project, kept

        swipe(main.findViewById(R.id.ll), 200); // to the right: the month before
        idleUntil(() -> text(main, R.id.all_nums).equals("1"));
        assertEquals(LAST_MONTH.getYear() + "年  " + LAST_MONTH.getMonthValue() + "月数据", text(main, R.id.month_text));
        // In the previous month only 丁 counts, giving one customer and one deal. The first two
        // figures and the today figures stay the same.
        assertEquals("2|2个|1|0|0|0|1|(" + (2 + F) + ")|(1)|(1)|(" + F + ")", texts(main, FIGURES));
        swipe(main.findViewById(R.id.ll), -200);
        // Swiping back restores the current month's three customers before the pull.
        idleUntil(() -> text(main, R.id.all_nums).equals("3"));

        Object[][] more = seed();
        // Keeps the same five customers and adds 己, another 拓客 of broker 2 dated today.
        customers(more[0], more[1], more[2], more[3], more[4], row(2, 1, 1, TODAY, "己"));
        ((PtrFrameLayout) main.findViewById(R.id.ptrFrameLayout)).autoRefresh();
        idleUntil(() -> text(main, R.id.all_nums).equals("4"));
        // The extra 拓客 raises the month total to 4 with 2 拓客, and today's total to 3 + F.
        assertEquals("2|2个|4|2|1|1|1|(" + (3 + F) + ")|(2)|(1)|(" + F + ")", texts(main, FIGURES));
    }

    @Test
    public void todayTileListsTodaysRecordsOfItsKind() {
        customers(seed());
        MainActivity main = workbench();
        main.findViewById(R.id.ll_baobei).performClick();
        Intent next = nextStarted(main);
        assertEquals(2L, next.getLongExtra("project_id", 0)); // the broker's own id: all the broker's records
        BroProjectDetailItemActivity detail = loaded(start(BroProjectDetailItemActivity.class, next));
        // The list opens filtered to 已报备, with no project chosen and the range set to 今日.
        assertEquals("已报备||今日", texts(detail, R.id.button_all_state, R.id.button_all_project, R.id.button_all_date));
        String rows = rows(detail);
        // 乙 is the second seeded customer, so its mobile ends in 1001 and its time is 10:11.
        assertTrue(rows, rows.startsWith("乙|13900001001|已报备|新房红包|一判时间:|" + TODAY + " 10:11:00|"));
        assertEquals(1, rows.split("\n").length);
        assertEquals("李经纪|渠道经理", texts(detail, R.id.userName, R.id.position));
    }

    @Test
    public void achievementTileOpensTheBrokersProjectThisMonth() {
        customers(seed());
        MainActivity main = workbench();
        main.findViewById(R.id.achievement).performClick();
        Intent next = nextStarted(main);
        // Project 1 is sent, and the list below keeps only this month's customers of that project.
        assertEquals(1L, next.getLongExtra("project_id", 0));
        BroProjectDetailItemActivity detail = loaded(start(BroProjectDetailItemActivity.class, next));
        assertEquals("本月", text(detail, R.id.button_all_date));
        String rows = rows(detail);
        // 乙 (10:11) comes before 甲 (10:10). 丙 is in project 2 and 丁 is dated last month, so both
        // are left out.
        assertTrue(rows, rows.startsWith("乙|") && rows.contains("\n甲|") && !rows.contains("丙") && !rows.contains("丁"));
    }

    @Test
    public void goldBagTabShowsItsPage() {
        MainActivity main = workbench();
        main.findViewById(R.id.goldBag).performClick();
        idleUntil(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("goldBagFragment");
            return f instanceof BroGoldBagFrag && f.isVisible() && f.getView().isShown();
        });
        // Once the gold bag page is shown, the workbench figures are no longer visible.
        assertFalse(main.findViewById(R.id.all_nums).isShown());
    }
}
