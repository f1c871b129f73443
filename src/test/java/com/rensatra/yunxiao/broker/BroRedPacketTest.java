/*
 * Opens rows of the broker's today list into the red-packet detail and the customer-flow detail,
 * and checks their fields, timelines and countdowns. in sets an expiry a given number of seconds
 * from now in the server's date format. left converts the shown day, hour, minute and second back
 * to seconds, so a test can wait for the countdown to fall. countdownThreads counts live threads
 * of the CountdownThread class, which shows the red-packet screen's thread ends once the screen is
 * gone.
 */
package com.rensatra.yunxiao.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxReportUpdateActivity;
import com.rensatra.yunxiao.activity.broactivity.BroProjectDetailItemActivity;
import com.rensatra.yunxiao.activity.broactivity.BroRedPacketsDetailActivity;
import com.rensatra.yunxiao.activity.broactivity.BroRedPacketsDetailAnotherActivity;

import java.time.LocalDateTime;

import org.junit.Test;

import stubserver.Store;

/** Red-packet detail with its countdown, customer-flow detail with its countdown and 我要报备. */
public class BroRedPacketTest extends BrokerTest {

    /** The broker's list of today (as the 全部 tile opens it), then the screen its row opens. */
    private <A extends Activity> A openRow(int position, Class<A> cls) {
        MainActivity main = workbench();
        // The ll_allnum tile opens today's list, which both openRow overloads click into.
        BroProjectDetailItemActivity list = loaded(open(main, R.id.ll_allnum, BroProjectDetailItemActivity.class));
        return openRow(list, position, cls);
    }

    private <A extends Activity> A openRow(BroProjectDetailItemActivity list, int position, Class<A> cls) {
        ListView rows = list.findViewById(R.id.myListView);
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, 0);
        A a = start(cls, nextStarted(list));
        // Waits for the name and, when the countdown is visible, for its first tick to fill the
        // seconds.
        idleUntil(() -> !text(a, R.id.userName).isEmpty() && (a.findViewById(R.id.time).getVisibility() != View.VISIBLE
                || !text(a, R.id.second).isEmpty())); // and the countdown's first tick
        return a;
    }

    private static String in(long seconds) {
        // Formats with Store.DATE_TIME so the server stores the expiry as it stores its own dates.
        return LocalDateTime.now().plusSeconds(seconds).format(Store.DATE_TIME);
    }

    /** The countdown shown, in seconds. */
    private static long left(Activity a) {
        // Rebuilds seconds from the four fields, e.g. 1 day 2 h 3 min 4 s gives
        // ((1·24+2)·60+3)·60+4 = 93784.
        return ((Long.parseLong(text(a, R.id.day)) * 24 + Long.parseLong(text(a, R.id.hour))) * 60 + Long.parseLong(text(a, R.id.minute))) * 60
                + Long.parseLong(text(a, R.id.second));
    }

    private static long countdownThreads() {
        // Searches every thread in the JVM, so any live countdown left by another screen would
        // also be counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getSimpleName().equals("CountdownThread") && t.isAlive()).count();
    }

    @Test
    public void redPacketShowsItsPersonAndLogAndCountsDownWithTheClock() {
        customers(row(2, 1, 1, TODAY, "甲"), row(2, 1, 2, TODAY, "乙")); // 乙 (customer 2) has the seed's red bag
        server.store().find("broker_redbags", "id", 1).addProperty("expire_at", in(93784)); // 1 day 2 h 3 min 4 s
        BroProjectDetailItemActivity list = loaded(open(workbench(), R.id.ll_allnum, BroProjectDetailItemActivity.class));
        BroRedPacketsDetailActivity bag = openRow(list, 0, BroRedPacketsDetailActivity.class);
        assertEquals("人员详情|乙|13900001001|华景花园|¥200|" + TODAY + " 10:30:00|李经纪|待到访", texts(bag, R.id.titleText, R.id.userName,
                R.id.phone_number, R.id.project_name, R.id.user_money, R.id.created_at, R.id.manager_name, R.id.now_status));
        assertEquals("乙 , 在 " + TODAY + " 10:30:00 领取了新房红包|\n乙 , 在 " + TODAY + " 10:35:00 已报备，等待到访|\n",
                rows((ListView) bag.findViewById(R.id.timeLineListView)));
        assertEquals(View.VISIBLE, bag.findViewById(R.id.time).getVisibility());
        assertEquals(View.GONE, bag.findViewById(R.id.tv_status).getVisibility());
        long shown = left(bag), clock = SystemClock.uptimeMillis();
        assertTrue(String.valueOf(shown), shown <= 93784 && shown > 93784 - 60); // less the time the test took
        // Waits for two ticks, so the countdown must be running on the looper's clock.
        idleUntil(() -> left(bag) == shown - 2);
        assertTrue(SystemClock.uptimeMillis() - clock >= 1000); // one tick a second of the looper's clock
        // Exactly one countdown thread runs while the red-packet screen is open.
        assertEquals(1, countdownThreads());

        // Back finishes the red-packet screen; opening another row lets the test wait for its
        // thread to end.
        bag.findViewById(R.id.back).performClick();
        openRow(list, 1, BroRedPacketsDetailAnotherActivity.class); // the red-packet screen is destroyed: its thread ends
        idleUntil(() -> countdownThreads() == 0);
    }

    @Test
    public void customerFlowShowsItsStagesCountsDownAndOpensTheReportForm() {
        JsonObject[] c = customers(row(2, 1, 2, TODAY, "甲"));
        // Two days and five seconds from now, so day, hour and minute read 2, 0 and 0 while the
        // seconds tick down.
        c[0].addProperty("expire_at", in(2 * 86400 + 5));
        BroRedPacketsDetailAnotherActivity flow = openRow(0, BroRedPacketsDetailAnotherActivity.class);
        assertEquals("甲|13900001000|华景花园|安居房产|李经纪 " + TODAY + " 10:10:00|报备(一判)", texts(flow, R.id.userName, R.id.phone_number,
                R.id.project_name, R.id.manager_util, R.id.manager_name, R.id.now_status));
        assertEquals("甲 , 在 " + TODAY + " 10:10:00 拓客|\n甲 , 在 " + TODAY + " 10:10:00 报备(一判)|\n",
                rows((ListView) flow.findViewById(R.id.timeLineListView)));
        assertEquals(View.VISIBLE, flow.findViewById(R.id.time).getVisibility());
        assertEquals("2|0|0", texts(flow, R.id.day, R.id.hour, R.id.minute));
        long shown = left(flow);
        // One tick must pass, proving this screen's countdown runs too.
        idleUntil(() -> left(flow) == shown - 1);

        flow.findViewById(R.id.update).performClick();
        Intent form = nextStarted(flow);
        assertEquals(BoxReportUpdateActivity.class.getName(), form.getComponent().getClassName());
        // The update form reads type and type_id as strings, not numbers.
        assertEquals("3001|1", form.getStringExtra("type") + "|" + form.getStringExtra("type_id")); // the registration: customer, project
    }
}
