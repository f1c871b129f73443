package com.rensatra.yunxiao.developer;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensatra.yunxiao.LooperClock;
import com.rensatra.yunxiao.ServerTest;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.MainActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;
import java.time.LocalDate;

import org.junit.Before;
import org.robolectric.annotation.Config;

/** The developer's screens: own customers in the store, logging in as "devel", reading lists and charts. */
@Config(shadows = LooperClock.class)
public abstract class DevTest extends ServerTest {
    protected static final LocalDate TODAY = LocalDate.now();

    @Before
    public void forgetChannels() {
        YunXiaoApp.ditch = null; // static: left by an earlier test
        YunXiaoApp.loaded = false;
    }

    /** A customer: project, channel, status (1 拓客, 2 报备, 3 成交), day, name. */
    protected static Object[] row(int project, int channel, int status, LocalDate day, String name) {
        return new Object[] {project, channel, status, day, name};
    }

    /** Replaces the store's customers by these (ids 1, 2, ...; brought by broker 2 for channel 1, 5 for channel 2). */
    protected void customers(Object[]... rows) {
        JsonArray all = server.store().collection("customers");
        synchronized (server.store()) {
            while (all.size() > 0) all.remove(0);
            for (int i = 0; i < rows.length; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("id", i + 1);
                c.addProperty("uid", 2001 + i);
                c.addProperty("consumer_name", (String) rows[i][4]);
                c.addProperty("nickname", (String) rows[i][4]);
                c.addProperty("consumber_mobile", "1390000" + (1000 + i));
                c.addProperty("project_id", (int) rows[i][0]);
                c.addProperty("ditch_id", (int) rows[i][1]);
                c.addProperty("manager_id", (int) rows[i][1] == 1 ? 2 : (int) rows[i][1] == 2 ? 5 : 0);
                c.addProperty("status", (int) rows[i][2]);
                c.addProperty("created_at", rows[i][3] + " 10:" + (10 + i) + ":00");
                c.addProperty("first_qo_time", rows[i][3] + " 10:" + (10 + i) + ":00");
                c.addProperty("is_show_report", 1);
                all.add(c);
            }
        }
    }

    /** Logs in as the developer and waits for the workbench figures and the channel list. */
    protected MainActivity workbench() {
        MainActivity main = loginAs("devel");
        idleUntil(() -> !text(main, com.rensatra.yunxiao.R.id.all_nums).isEmpty() && YunXiaoApp.ditch != null);
        return main;
    }

    /** The day label the chart gives a date ("dd"). */
    protected static String day(LocalDate d) {
        return String.format("%02d", d.getDayOfMonth());
    }

    /**
     * A pull of the refresh header: the screen's PtrHandler starts its refresh (autoRefresh would scroll the header
     * by posting itself at the same instant of the paused looper, endlessly).
     */
    protected static void pull(PtrFrameLayout frame) {
        try {
            Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
            handler.setAccessible(true);
            ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
