package com.rensatra.yunxiao.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.TodayIncreasedProjectActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailItemActivity;

import org.junit.Test;

/** D2 today's increases from the workbench figures. */
public class TodayTest extends DevTest {

    @Test
    public void severalProjectsOpenTheTodayListOfTheTappedFigure() {
        MainActivity main = workbench();
        main.findViewById(R.id.ll_tuoke).performClick();
        Intent next = nextStarted(main);
        assertEquals(TodayIncreasedProjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
        assertEquals("拓客", next.getStringExtra("text"));
        assertTrue(next.getStringExtra("url").endsWith("/cloud_sales/sum-project"));
        assertFalse(next.hasExtra("skip_ditch"));
    }

    @Test
    public void oneProjectAndChannelGoStraightToTodaysCustomersOfTheTappedStatus() {
        server.store().find("projects", "id", 2).addProperty("developer_id", 9);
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
        assertEquals("已报备|安居房产|今日", texts(list, R.id.button_all_state, R.id.button_all_ditch, R.id.button_all_date));
        assertTrue(rows(rows), rows(rows).matches("[^\n]*乙[^\n]*已报备[^\n]*\n"));
    }
}
