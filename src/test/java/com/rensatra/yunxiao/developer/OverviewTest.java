/*
 * Drives the two-level overview reached from the workbench's project and channel tiles. The first
 * list in a FrameLayout shows every project or channel, and tapping a row fills the second list
 * with its channels or projects. Tapping a row there starts a customer list whose ids travel in
 * the intent. The figures and bar chart follow the level shown, the title bar's left button climbs
 * back a level and then closes the screen, and a pull reloads the current list. All expected
 * counts rest on the five customers set before each test.
 */
package com.rensatra.yunxiao.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailActivity;
import com.support.resources.IdRes;

import org.junit.Before;
import org.junit.Test;

/** Project overview with chart and drill-down, channel overview and drill-down. */
public class OverviewTest extends DevTest {
    /**
     * Read in this order, spread, report, deal, so "1|1|2" means one, one and two.
     */
    private static final int[] FIGURES = {R.id.spread_nums, R.id.report_nums, R.id.deal_nums};

    @Before
    public void twoProjectsTwoChannels() {
        // 戊 is forty days old, so it counts in no today figure or bar and leaves 链家联行's row under
        // 华景雅苑 all zero.
        customers(row(1, 1, 1, TODAY, "甲"), row(1, 2, 3, TODAY, "乙"), row(2, 1, 2, TODAY, "丙"), row(2, 1, 3, TODAY, "丁"),
                row(2, 2, 3, TODAY.minusDays(40), "戊"));
    }

    /**
     * Returns only once the first list has an adapter and the chart is visible; the assertions
     * that follow read the first level straight away.
     */
    private DevProjectDetailActivity open(int tile) {
        MainActivity main = workbench();
        main.findViewById(tile).performClick();
        DevProjectDetailActivity overview = start(DevProjectDetailActivity.class, nextStarted(main));
        idleUntil(() -> page(overview, 0).getAdapter() != null && overview.chart.getVisibility() == View.VISIBLE);
        return overview;
    }

    /**
     * Child 0 of the frame holds the top-level list, child 1 the drill-down list.
     */
    private static ListView page(DevProjectDetailActivity a, int child) {
        return ((FrameLayout) a.findViewById(R.id.frameLayout)).getChildAt(child).findViewById(R.id.listView);
    }

    @Test
    public void projectsThenTheChannelsOfOneThenItsCustomers() {
        DevProjectDetailActivity overview = open(R.id.project);
        assertEquals("楼盘列表", overview.getTitleBar().getTitleView().getText().toString());
        assertEquals("华景花园|1|1|1|1|0|1|\n华景雅苑|1|1|1|0|1|1|\n", rows(page(overview, 0)));
        assertEquals("1|1|2", texts(overview, FIGURES));
        // Four customers date from today (甲, 乙, 丙, 丁), so the one bar for today is 4.
        assertEquals(day(TODAY) + ":4", bars(overview.chart));
        overview.findViewById(R.id.report_nums).performClick(); // the chart of 报备
        // With the report figure tapped only 丙 counts, giving a bar of 1.
        idleUntil(() -> bars(overview.chart).equals(day(TODAY) + ":1"));

        page(overview, 0).performItemClick(null, 1, 0); // 华景雅苑: its channels
        ListView channels = page(overview, 1);
        // The chart stays on the report figure through the drill-down: under 华景雅苑, 丙 is still the
        // only report today, so the bar stays at 1.
        idleUntil(() -> channels.getAdapter() != null && bars(overview.chart).equals(day(TODAY) + ":1"));
        assertEquals("安居房产|1|1|1|0|1|1|\n链家联行|0|0|0|0|0|0|\n", rows(channels));
        // Under 华景雅苑 nobody is a spread, 丙 is a report and 丁 a deal.
        assertEquals("0|1|1", texts(overview, FIGURES));
        channels.performItemClick(null, 0, 0);
        Intent next = nextStarted(overview);
        // The intent pairs the project of the upper row (华景雅苑, id 2) with the tapped channel
        // (安居房产, id 1).
        assertEquals(2L, next.getLongExtra("project_id", 0));
        assertEquals(1L, next.getLongExtra("ditch_id", 0));
        assertEquals("安居房产", next.getStringExtra("ditch_name"));

        overview.findViewById(IdRes.base_title_img_left).performClick(); // back to all projects
        // Going back restores the all-project figures, and the chart returns to the total of 4
        // rather than keeping the report selection.
        idleUntil(() -> bars(overview.chart).equals(day(TODAY) + ":4") && texts(overview, FIGURES).equals("1|1|2"));
        FrameLayout pages = overview.findViewById(R.id.frameLayout);
        assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
        assertEquals(View.GONE, pages.getChildAt(1).getVisibility());

        // The new data drops 戊 and adds 己, a deal in 华景花园 like 乙, so that row's leading counts
        // rise from 1 to 2.
        customers(row(1, 1, 1, TODAY, "甲"), row(1, 2, 3, TODAY, "乙"), row(2, 1, 2, TODAY, "丙"), row(2, 1, 3, TODAY, "丁"), row(1, 1, 3, TODAY, "己"));
        pull(overview.findViewById(R.id.ptrFrameLayout)); // the list of all projects anew, still the first page
        idleUntil(() -> page(overview, 0).getAdapter() != null && rows(page(overview, 0)).startsWith("华景花园|2|2|2|"));
        // At the top level the same button closes the screen instead of climbing back.
        overview.findViewById(IdRes.base_title_img_left).performClick();
        assertTrue(overview.isFinishing());
    }

    @Test
    public void channelsThenTheProjectsOfOneThenItsCustomers() {
        DevProjectDetailActivity overview = open(R.id.ditch);
        assertEquals("渠道列表", overview.getTitleBar().getTitleView().getText().toString());
        assertEquals("安居房产|1|1|1|1|1|1|\n链家联行|1|1|1|0|0|1|\n", rows(page(overview, 0)));
        page(overview, 0).performItemClick(null, 1, 0); // 链家联行: its projects
        ListView projects = page(overview, 1);
        // Under 链家联行 only 乙 dates from today, so the bar is 1 and the figures are 0|0|1.
        idleUntil(() -> projects.getAdapter() != null && bars(overview.chart).equals(day(TODAY) + ":1"));
        assertEquals("华景花园|1|1|1|0|0|1|\n华景雅苑|0|0|0|0|0|0|\n", rows(projects));
        assertEquals("0|0|1", texts(overview, FIGURES));
        projects.performItemClick(null, 0, 0);
        Intent next = nextStarted(overview);
        assertEquals(1L, next.getLongExtra("project_id", 0));
        assertEquals(2L, next.getLongExtra("ditch_id", 0));
        // position carries 1, the row 链家联行 held in the channel list, alongside the ids of project
        // 1 and channel 2.
        assertEquals(1, next.getIntExtra("position", -1));
    }
}
