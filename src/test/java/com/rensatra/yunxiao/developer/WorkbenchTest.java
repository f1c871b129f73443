/*
 * Checks the workbench figures for this month against customers of this month and last month. It
 * then checks that a pull reloads them and that a horizontal swipe moves the month shown, while
 * the bracketed today figures stay put.
 */
package com.rensatra.yunxiao.developer;

import static org.junit.Assert.assertEquals;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;

import java.time.LocalDate;

import org.junit.Test;

/** Workbench month figures, month swipe, pull refresh. */
public class WorkbenchTest extends DevTest {
    /**
     * Joined by texts in this order; the bracketed entries are the today figures.
     */
    private static final int[] FIGURES = {R.id.project_nums, R.id.ditch_nums, R.id.all_customers, R.id.all_nums, R.id.today_all_nums,
        R.id.spread_nums, R.id.today_spread_nums, R.id.report_nums, R.id.today_report_nums, R.id.firstVisit_nums, R.id.deal_nums,
        R.id.today_deal_nums};

    @Test
    public void monthFiguresFollowTheSwipeAndThePull() {
        // The day before the first of this month, so always in the previous month, even when today
        // is the 1st.
        LocalDate lastMonth = TODAY.withDayOfMonth(1).minusDays(1);
        customers(row(1, 1, 1, TODAY, "甲"), row(1, 2, 2, TODAY, "乙"), row(2, 1, 3, TODAY, "丙"), row(1, 1, 3, lastMonth, "丁"),
                row(2, 2, 1, lastMonth, "戊"));
        MainActivity main = workbench();
        assertEquals("2个|2个|2|3|(3)|1|(1)|1|(1)|2|1|(1)", texts(main, FIGURES));

        customers(row(1, 1, 1, TODAY, "甲"), row(1, 2, 2, TODAY, "乙"), row(2, 1, 3, TODAY, "丙"), row(1, 1, 3, lastMonth, "丁"),
                row(2, 2, 1, lastMonth, "戊"), row(2, 2, 1, TODAY, "己"));
        pull(main.findViewById(R.id.ptrFrameLayout));
        idleUntil(() -> text(main, R.id.all_nums).equals("4"));
        // 己 adds a fourth customer and a second spread today.
        assertEquals("2个|2个|2|4|(4)|2|(2)|1|(1)|2|1|(1)", texts(main, FIGURES));

        // A swipe of zero distance counts as a tap and changes nothing.
        swipe(main.findViewById(R.id.ll), 0); // a tap changes nothing
        swipe(main.findViewById(R.id.ll), 200); // to the right: the month before
        idleUntil(() -> text(main, R.id.all_nums).equals("2"));
        assertEquals(lastMonth.getYear() + "年  " + lastMonth.getMonthValue() + "月数据", text(main, R.id.month_text));
        // Last month holds 丁 and 戊: 2 customers, 戊's one spread, no report and 丁's one deal. The
        // bracketed today figures keep this month's values.
        assertEquals("2个|2个|2|2|(4)|1|(2)|0|(1)|1|1|(1)", texts(main, FIGURES));
        swipe(main.findViewById(R.id.ll), -200);
        idleUntil(() -> text(main, R.id.all_nums).equals("4"));
        assertEquals(TODAY.getYear() + "年  " + TODAY.getMonthValue() + "月数据", text(main, R.id.month_text));
    }
}
