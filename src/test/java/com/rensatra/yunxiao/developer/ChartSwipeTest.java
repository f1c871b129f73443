/*
 * Tests the month swipe on two chart screens. Each starts on this month, then a horizontal swipe
 * moves it to the month before and, with two swipes back, to the month after. The month shown is
 * identified by the number of x labels, which equals that month's day count.
 */
package com.rensatra.yunxiao.developer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.BaseChartActivity;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailItemActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;

/** The month swipe over the chart of each chart screen. */
public class ChartSwipeTest extends DevTest {
    /**
     * The first of this month minus one day is the last day of the previous month, so its
     * lengthOfMonth gives that month's day count.
     */
    private static final LocalDate LAST_MONTH = TODAY.withDayOfMonth(1).minusDays(1);

    @Before
    public void thisMonthAndTheOneBefore() {
        // One customer falls today and two fall last month: one in project 1 and one in project 2.
        // The overview counts both last-month rows, while project 1's list counts only one.
        customers(row(1, 1, 1, TODAY, "甲"), row(1, 2, 2, LAST_MONTH, "乙"), row(2, 1, 3, LAST_MONTH, "丙"));
    }

    /** Taps the chart, then swipes it to the month before and to the month after this one. */
    private void swipeMonths(BaseChartActivity screen, String lastMonthBars) {
        // Each screen starts on this month, with a single bar of 1 on today's day label.
        idleUntil(() -> screen.chart.getVisibility() == View.VISIBLE && screen.chart.getData() != null);
        assertEquals(day(TODAY) + ":1", bars(screen.chart));
        View chart = screen.findViewById(R.id.barChart);
        swipe(chart, 0); // a tap
        // A positive horizontal swipe moves to the month before.
        swipe(chart, 200);
        // The waits last until the x-value count equals the target month's length and the chart is
        // visible again.
        idleUntil(() -> screen.chart.getData().getXVals().size() == LAST_MONTH.lengthOfMonth() && screen.chart.getVisibility() == View.VISIBLE);
        assertEquals(lastMonthBars, bars(screen.chart));
        // Two swipes forward lead back through this month to the next one, which has no customers.
        swipe(chart, -200);
        swipe(chart, -200);
        LocalDate next = TODAY.plusMonths(1);
        idleUntil(() -> screen.chart.getData().getXVals().size() == next.lengthOfMonth() && screen.chart.getVisibility() == View.VISIBLE
                && bars(screen.chart).isEmpty());
        // Day labels are two-digit and start at "01".
        assertEquals("01", screen.chart.getData().getXVals().get(0));
    }

    @Test
    public void overviewChart() {
        MainActivity main = workbench();
        main.findViewById(R.id.project).performClick();
        swipeMonths(start(DevProjectDetailActivity.class, nextStarted(main)), day(LAST_MONTH) + ":2");
    }

    @Test
    public void customerListChart() {
        workbench();
        swipeMonths(start(DevProjectDetailItemActivity.class, new Intent().putExtra("project_id", 1L)), day(LAST_MONTH) + ":1");
    }
}
