/*
 * Checks where the workbench's today figures lead. With several projects, a figure opens the today
 * project list, and the intent carries the figure's type, its label and a sum-project url. With a
 * single project, the tap goes straight to that project's today customers, filtered on the tapped
 * status. From the project list, a project row opens its channels, and a channel row opens the
 * customer list on that channel's tab.
 */
package com.rensatra.yunxiao.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.TodayIncreasedDitchActivity;
import com.rensatra.yunxiao.activity.TodayIncreasedProjectActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailItemActivity;

import org.junit.Test;

/** Today's increases from the workbench figures. */
public class TodayTest extends DevTest {

    @Test
    public void severalProjectsOpenTheTodayListOfTheTappedFigure() {
        MainActivity main = workbench();
        main.findViewById(R.id.ll_tuoke).performClick();
        Intent next = nextStarted(main);
        assertEquals(TodayIncreasedProjectActivity.class.getName(), next.getComponent().getClassName());
        // Type 1 goes with the 拓客 figure, and with several projects the intent carries no
        // skip_ditch extra.
        assertEquals(1, next.getIntExtra("type", -1));
        assertEquals("拓客", next.getStringExtra("text"));
        assertTrue(next.getStringExtra("url").endsWith("/cloud_sales/sum-project"));
        assertFalse(next.hasExtra("skip_ditch"));
    }

    @Test
    public void oneProjectAndChannelGoStraightToTodaysCustomersOfTheTappedStatus() {
        // Handing project 2 to developer 9 leaves project 1 alone, the case in which the tap skips
        // the project and channel lists.
        server.store().find("projects", "id", 2).addProperty("developer_id", 9);
        // Two status-2 rows, but 丙 is from yesterday, so the today list must show 乙 alone.
        customers(row(1, 1, 1, TODAY, "甲"), row(1, 1, 2, TODAY, "乙"), row(1, 1, 2, TODAY.minusDays(1), "丙"), row(1, 1, 3, TODAY, "丁"));
        MainActivity main = workbench();
        main.findViewById(R.id.ll_baobei).performClick();
        Intent next = nextStarted(main);
        assertEquals(DevProjectDetailItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("project_id", 0));
        assertEquals(1L, next.getLongExtra("ditch_id", 0));
        DevProjectDetailItemActivity list = start(DevProjectDetailItemActivity.class, next);
        ListView rows = list.findViewById(R.id.myListView);
        idleUntil(() -> rows.getAdapter() != null);
        // The filter tabs show the tapped status, the one channel and today.
        assertEquals("已报备|安居房产|今日", texts(list, R.id.button_all_state, R.id.button_all_ditch, R.id.button_all_date));
        assertTrue(rows(rows), rows(rows).matches("[^\n]*乙[^\n]*已报备[^\n]*\n"));
    }

    @Test
    public void aChannelRowOfTheProjectsListOpensItsCustomersOnItsChannelTab() {
        customers(row(1, 1, 1, TODAY, "甲"), row(1, 2, 1, TODAY, "乙"), row(2, 3, 1, TODAY, "丙"));
        MainActivity main = workbench(); // channels 安居房产, 链家联行, 自然来访
        main.findViewById(R.id.ll_tuoke).performClick();
        TodayIncreasedProjectActivity projects = start(TodayIncreasedProjectActivity.class, nextStarted(main));
        ListView list = projects.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        // Row 1 is 华景雅苑, whose only today customer, 丙, came through channel 3, 自然来访.
        list.performItemClick(null, 1, 1); // 华景雅苑: only 自然来访 brought customers
        TodayIncreasedDitchActivity channels = start(TodayIncreasedDitchActivity.class, nextStarted(projects));
        ListView list2 = channels.findViewById(R.id.listView);
        idleUntil(() -> list2.getAdapter() != null);
        // Every channel gets a row, zero or not, in channel order.
        assertTrue(rows(list2), rows(list2).matches("安居房产\\|今日新增拓客\\|0\\|.*\n链家联行\\|今日新增拓客\\|0\\|.*\n自然来访\\|今日新增拓客\\|1\\|.*\n"));
        list2.performItemClick(null, 2, 2);
        DevProjectDetailItemActivity detail = start(DevProjectDetailItemActivity.class, nextStarted(channels));
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // The tab opened belongs to the tapped channel, not to the first channel.
        assertEquals("自然来访", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        ListView customers = detail.findViewById(R.id.myListView);
        idleUntil(() -> customers.getAdapter() != null);
        // Exactly one line, and it names 丙.
        assertTrue(rows(customers), rows(customers).matches("[^\n]*丙[^\n]*\n"));
    }
}
