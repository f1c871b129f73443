package com.rensatra.yunxiao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.rensatra.yunxiao.activity.LoginActivity;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.view.MoveBallView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.StubServer;

/** Starts the replacement server for each test and points the app's HTTP(S) at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        ShadowChoreographer.setPaused(true);
        server = StubServer.start(0);
        server.setProxy();
    }

    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void stopServer() {
        // destroyed, as leaving them does, so that their threads end with the test
        for (int i = started.size() - 1; i >= 0; i--)
            if (!started.get(i).get().isDestroyed()) started.get(i).pause().stop().destroy();
        server.restoreProxy();
        server.stop();
    }

    /** Starts the activity as the system would, for the intent (null: none). */
    public <A extends Activity> A start(Class<A> cls, Intent intent) {
        for (ActivityController<?> f : started) // the system destroys what has finished
            if (f.get().isFinishing() && !f.get().isDestroyed()) f.pause().stop().destroy();
        ActivityController<A> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        return c.setup().get();
    }

    /** The schemes of the requests to this path (one that needs a user), which the server answers as before. */
    protected List<String> schemes(String path) {
        List<String> schemes = new CopyOnWriteArrayList<>();
        StubServer.Handler handler = server.handler(path);
        server.route(path, true, req -> {
            schemes.add(req.scheme);
            return handler.handle(req);
        });
        return schemes;
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity from) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Types the credentials into the login screen, ticks 记住 and taps 登录. */
    public LoginActivity typeLogin(String mobile, String password, String coId) {
        LoginActivity login = start(LoginActivity.class, null);
        // its decorative balls post a redraw each every 30 ms of real time, more than the paused looper can drain
        ((MoveBallView) login.findViewById(R.id.moveBallView)).destroy(false);
        ((EditText) login.findViewById(R.id.phoneNumber)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((EditText) login.findViewById(R.id.code)).setText(coId);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true); // remember me: keeps the phone for auto-login
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /** Logs in as the store's user of that type (devel, manager, agency) and returns the main screen it opens. */
    protected MainActivity loginAs(String type) {
        JsonObject user = server.store().find("users", "type", type);
        Intent main = nextStarted(typeLogin(user.get("mobile").getAsString(), user.get("password").getAsString(),
                user.get("co_id").getAsString()));
        return start(MainActivity.class, main);
    }

    /**
     * Runs the main looper until the condition holds (requests finish on pool threads), one 16 ms frame of the
     * looper's clock at a time: frames are drawn only as that clock moves (see startServer), so that an endless
     * animation (progress dots, the workbench ring) draws one frame per step instead of all at one instant.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.nanoTime() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of these views, joined by '|'. */
    public static String texts(Activity a, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(out.length() > 0 ? "|" : "").append(text(a, id));
        return out.toString();
    }

    /** What a screen shows: the texts of its visible TextViews, in view order. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.append(texts(g.getChildAt(i)));
        }
        return out.toString();
    }

    /** The visible texts of each row of the list, one line per row (footer rows left out). */
    public static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        if (list.getAdapter() != null)
            for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++)
                out.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        return out.toString();
    }

    /** A horizontal swipe over the view: dx < 0 is to the left; 0 is a tap. */
    public static void swipe(View v, float dx) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        if (dx != 0) v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300 + dx, 105, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300 + dx, 105, 0));
    }

    /** GETs the address as a web view would, with the cookie (null: none), and returns the page. */
    public static String fetch(String url, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The chart's non-zero bars as "label:value" (labels are the days of the month). */
    public static String bars(BarChart chart) {
        StringBuilder out = new StringBuilder();
        BarData data = chart.getData();
        for (BarEntry e : data.getDataSets().get(0).getYVals())
            if (e.getVal() != 0) out.append(data.getXVals().get(e.getXIndex())).append(':').append((int) e.getVal()).append(' ');
        return out.toString().trim();
    }
}
