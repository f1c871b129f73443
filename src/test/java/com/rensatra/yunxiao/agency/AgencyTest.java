package com.rensatra.yunxiao.agency;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensatra.yunxiao.LooperClock;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.ServerTest;
import com.rensatra.yunxiao.activity.MainActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.annotation.Config;

import stubserver.Store;

/** The agency (中介, user 3, channel 1) logged in; helpers to put customers in the store and read the screens. */
@Config(shadows = LooperClock.class)
public abstract class AgencyTest extends ServerTest {
    static final LocalDate TODAY = LocalDate.now(), MONTH = TODAY.withDayOfMonth(1);

    /** Takes the agency's customers of the seed out of the store. */
    void clearCustomers() {
        synchronized (server.store()) {
            JsonArray all = server.store().collection("customers");
            for (int i = all.size() - 1; i >= 0; i--)
                if (Store.text(all.get(i).getAsJsonObject(), "ditch_id").equals("1")) all.remove(i);
        }
    }

    /** A customer of the agency's channel (1) for the project, brought by the broker (manager id). */
    JsonObject customer(long project, int status, LocalDateTime at, long manager, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("consumer_name", name);
        c.addProperty("nickname", name);
        c.addProperty("consumber_mobile", "13911112222");
        c.addProperty("project_id", project);
        c.addProperty("ditch_id", 1);
        c.addProperty("manager_id", manager);
        c.addProperty("status", status);
        c.addProperty("created_at", at.format(Store.DATE_TIME));
        c.addProperty("first_qo_time", at.format(Store.DATE_TIME));
        c.addProperty("head_pic", "http://files.example/pic/head_1.png");
        c.addProperty("is_show_report", 1);
        return server.store().insert("customers", c);
    }

    /** Logs the agency in (a session for the screens a test starts by themselves). */
    void login() {
        nextStarted(typeLogin("13800000003", "med123", "3001"));
    }

    /** The main screen of the agency, its workbench figures in. */
    MainActivity workbench() {
        MainActivity main = loginAs("agency");
        idleUntil(() -> text(main, R.id.all_nums).length() > 0);
        return main;
    }

    /** What each row of the list shows (the footer too). */
    static List<String> rowTexts(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(texts(a.getView(i, null, list)));
        return out;
    }

    /** A finger drawn across the view from x1 to x2. */
    static void swipe(View v, float x1, float x2) {
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}})
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], step[1] == 0 ? x1 : x2, 50, 0));
    }

    /** A pull to refresh; the header moves at once (ultra-ptr's scroller reposts itself at one instant of the paused looper). */
    static void pull(PtrFrameLayout p) {
        p.setDurationToClose(0);
        p.setDurationToCloseHeader(0);
        p.autoRefresh(true, 0);
    }

    /** Moves the looper's clock on by whole seconds, one frame at a time. */
    static void seconds(int n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n)); }
}
