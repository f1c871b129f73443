/*
 * Opens a red-packet detail from a channel's customers of today and checks its fields, its
 * timeline and its countdown. The countdown is read back in seconds from the day, hour, minute and
 * second fields. It is compared with the expiry the test server stores for that packet, allowing
 * three seconds either way. Idling the main looper must move the shown countdown by exactly the
 * idled time, while a pull must bring it back in line with the server's expiry. For the new-house
 * packet, the countdown thread must end once its screen is finished.
 */
package com.rensatra.yunxiao.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailItemActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevRedPacketsDetailActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevRedPacketsDetailAnotherActivity;

import java.time.Duration;
import java.time.LocalDateTime;

import org.junit.Test;

/** Red-packet detail with countdown, the other red-packet detail (user-info). */
public class RedPacketTest extends DevTest {
    /**
     * Most significant first; left relies on this order.
     */
    private static final int[] COUNTDOWN = {R.id.day, R.id.hour, R.id.minute, R.id.second};

    /** Today's customers of project 1 from a channel, as the channel row of today's increases opens them; taps the first. */
    private Intent tapFirstCustomer(long channel, int position) {
        workbench();
        DevProjectDetailItemActivity list = start(DevProjectDetailItemActivity.class, new Intent().putExtra("project_id", 1L)
                .putExtra("ditch_id", channel).putExtra("position", position).putExtra("is_today", true));
        ListView rows = list.findViewById(R.id.myListView);
        idleUntil(() -> rows.getAdapter() != null);
        // Position 0 is the first customer; the intent it starts decides which detail class opens.
        rows.performItemClick(null, 0, 0);
        return nextStarted(list);
    }

    /** The countdown in seconds. */
    private static long left(Activity a) {
        // Example: fields 1|2|3|4 give ((1·24+2)·60+3)·60+4 = 93784 seconds. An empty or
        // non-numeric field throws NumberFormatException, which is why the tests wait for the
        // seconds field first.
        String[] t = texts(a, COUNTDOWN).split("\\|");
        return ((Long.parseLong(t[0]) * 24 + Long.parseLong(t[1])) * 60 + Long.parseLong(t[2])) * 60 + Long.parseLong(t[3]);
    }

    private long serverLeft(int bag) {
        String at = server.store().find("dev_redbags", "id", bag).get("expire_at").getAsString();
        // The stored expire_at has a space between date and time; swapping it for T gives ISO text
        // that LocalDateTime.parse accepts. The result is negative once the expiry has passed.
        return Duration.between(LocalDateTime.now(), LocalDateTime.parse(at.replace(' ', 'T'))).getSeconds();
    }

    private static Thread thread(String name) {
        // Returns the first thread whose class has this simple name, or null; the live-thread
        // snapshot comes in no set order.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getClass().getSimpleName().equals(name)) return t;
        return null;
    }

    @Test
    public void newHouseRedPacketCountsDownWithTheClockAndEndsWithTheScreen() throws Exception {
        Intent next = tapFirstCustomer(2, 1); // 链家联行: 周先生, 新房红包
        assertEquals(DevRedPacketsDetailActivity.class.getName(), next.getComponent().getClassName());
        DevRedPacketsDetailActivity detail = start(DevRedPacketsDetailActivity.class, next);
        // The seconds field fills only after the detail has loaded, so waiting on it keeps left
        // from parsing empty text.
        idleUntil(() -> !text(detail, R.id.second).isEmpty());
        assertEquals("人员详情|13900003333|华景花园|(新房红包红包)|周先生|¥2000|孙经纪|暂无|待领取|" + TODAY + " 11:30:00", texts(detail, R.id.titleText,
                R.id.phone_number, R.id.project_name, R.id.red_packets_type, R.id.userName, R.id.user_money, R.id.manager_name,
                R.id.take_manager_name, R.id.now_status, R.id.created_at));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.time).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_status).getVisibility());
        assertEquals("周先生 , 在 " + TODAY + " 11:30:00 成交，获得新房红包|\n周先生 , 在 " + TODAY + " 11:35:00 红包待领取|\n",
                rows(detail.findViewById(R.id.timeLineListView)));
        long shown = left(detail);
        // Three seconds of slack cover the real time between the server's answer and this reading.
        assertTrue(shown + " s", Math.abs(serverLeft(1) - shown) <= 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Only the looper's clock moves, so the shown value falls by exactly 10 while serverLeft,
        // on the wall clock, barely changes.
        idleUntil(() -> left(detail) == shown - 10);

        pull(detail.findViewById(R.id.ptrFrameLayout)); // back to the server's time
        // After the pull the display must agree with serverLeft again, undoing the 10 seconds the
        // looper ran ahead of the wall clock.
        idleUntil(() -> Math.abs(serverLeft(1) - left(detail)) <= 3);

        // Taken while the screen is alive, since the thread is expected to stop once the screen
        // finishes.
        Thread countdown = thread("RedPacketDetailCountdownThread");
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
        // Starting another detail lets the looper run with the first screen gone; that screen's
        // countdown thread must then end within 2 seconds.
        start(DevRedPacketsDetailActivity.class, next); // meanwhile the system destroys the screen left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        countdown.join(2000);
        assertFalse(countdown.isAlive());
    }

    @Test
    public void otherRedPacketShowsItsBrokersAndNotes() {
        // Channel 1 sits at list position 0.
        Intent next = tapFirstCustomer(1, 0); // 安居房产: 刘女士, 带看红包
        assertEquals(DevRedPacketsDetailAnotherActivity.class.getName(), next.getComponent().getClassName());
        DevRedPacketsDetailAnotherActivity detail = start(DevRedPacketsDetailAnotherActivity.class, next);
        idleUntil(() -> !text(detail, R.id.second).isEmpty());
        assertEquals("人员详情|13900002222|华景花园|刘女士|带看奖励|李经纪|暂无|已报备，待到访", texts(detail, R.id.titleText, R.id.phone_number,
                R.id.project_name, R.id.userName, R.id.manager_util, R.id.manager_name, R.id.take_manager_name, R.id.now_status));
        assertEquals("刘女士 , 在 " + TODAY + " 10:20:00 报备成功，获得带看红包|\n", rows(detail.findViewById(R.id.timeLineListView)));
        long shown = left(detail);
        assertTrue(shown + " s", Math.abs(serverLeft(2) - shown) <= 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // As above, 3 seconds of looper time move the countdown down by exactly 3.
        idleUntil(() -> left(detail) == shown - 3);
    }
}
