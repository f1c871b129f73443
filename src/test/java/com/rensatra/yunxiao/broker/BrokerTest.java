package com.rensatra.yunxiao.broker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.ServerTest;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.LooperClock;

import java.time.LocalDate;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The broker's screens: customers in the store, logging in as "manager" (李经纪, user 2), reading lists. */
@Config(shadows = LooperClock.class)
public abstract class BrokerTest extends ServerTest {
    protected static final LocalDate TODAY = LocalDate.now();

    /** A customer brought by broker `manager` (2 = the one who logs in; 4, 5 others): project, status (1 拓客, 2 报备, 3 成交), day, name. */
    protected static Object[] row(int manager, int project, int status, LocalDate day, String name) {
        return new Object[] {manager, project, status, day, name};
    }

    /** Replaces the store's customers by these (ids 1, 2, ...; uid 3001, ...; created on their day at 10:10, 10:11, ...). */
    protected JsonObject[] customers(Object[]... rows) {
        JsonArray all = server.store().collection("customers");
        JsonObject[] out = new JsonObject[rows.length];
        synchronized (server.store()) {
            while (all.size() > 0) all.remove(0);
            for (int i = 0; i < rows.length; i++) {
                JsonObject c = out[i] = new JsonObject();
                c.addProperty("id", i + 1);
                c.addProperty("uid", 3001 + i);
                c.addProperty("consumer_name", (String) rows[i][4]);
                c.addProperty("consumber_mobile", "1390000" + (1000 + i));
                c.addProperty("manager_id", (int) rows[i][0]);
                c.addProperty("project_id", (int) rows[i][1]);
                c.addProperty("ditch_id", 1);
                c.addProperty("status", (int) rows[i][2]);
                c.addProperty("created_at", rows[i][3] + " 10:" + (10 + i) + ":00");
                c.addProperty("first_qo_time", rows[i][3] + " 10:" + (10 + i) + ":00");
                c.addProperty("is_show_report", 2);
                c.addProperty("is_update", 1);
                all.add(c);
            }
        }
        return out;
    }

    /** Logs in as the broker and waits for the workbench figures. */
    protected MainActivity workbench() {
        MainActivity main = loginAs("manager");
        idleUntil(() -> !text(main, R.id.all_nums).isEmpty());
        return main;
    }

    /** Taps the view and starts the screen it opens. */
    protected <A extends Activity> A open(Activity from, int id, Class<A> cls) {
        from.findViewById(id).performClick();
        Intent next = nextStarted(from);
        return start(cls, next);
    }

    /** Waits until the detail list screen has shown its answer (its full-screen progress bar gone). */
    protected static <A extends Activity> A loaded(A a) {
        idleUntil(() -> a.findViewById(R.id.myProgressBar).getVisibility() == View.GONE);
        return a;
    }

    /** The rows of the detail list screen. */
    protected static String rows(Activity a) {
        return rows((ListView) a.findViewById(R.id.myListView));
    }

    protected static String toast() { return ShadowToast.getTextOfLatestToast(); }
}
