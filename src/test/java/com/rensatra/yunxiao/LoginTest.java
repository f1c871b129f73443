/*
 * Tests the app's start and login flows under Robolectric against the stub server that ServerTest
 * starts for each test. Launch tests start the splash screen from the launcher intent and advance
 * the main looper until the splash starts another activity, then compare that activity's class.
 * Login tests go through typeLogin or loginAs and read the toast, the visibility of the tab views
 * and the unread dot. The stored-token test first logs in with loginAs and then launches the
 * splash a second time, so it depends on what that login left behind in preferences.
 */
package com.rensatra.yunxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;

import com.rensatra.yunxiao.activity.LoginActivity;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.SplashActivity;
import com.rensatra.yunxiao.util.PrefsHelper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Launch, login, auto-login, main screen. */
public class LoginTest extends ServerTest {

    /**
     * Builds the same launcher intent that a cold start would deliver, and starts it through
     * ServerTest.start so the splash is destroyed when the test ends.
     */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Encodes the five tab views as '1' (VISIBLE) or '0' (INVISIBLE or GONE), always in this fixed
     * order. For example, "11001" means the workbench, team and personal-center tabs are shown and
     * the two middle tabs are not.
     */
    private static String tabs(MainActivity main) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[] {R.id.workBench, R.id.myTeam, R.id.goldBag, R.id.treasureBox, R.id.personalCenter})
            out.append(main.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
        return out.toString();
    }

    @Test
    public void launchWithoutTokenOpensTheLoginScreen() {
        // Confirms that the manifest's application class is the one running, so its app-wide setup
        // has happened before any screen starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof YunXiaoApp);
        SplashActivity splash = launch();
        // texts joins every visible TextView under the decor view, so this checks what the splash
        // shows on screen.
        assertTrue(texts(splash.getWindow().getDecorView()).contains("云成交"));
        // idleUntil already moves the clock 16 ms per step, and the extra 100 ms makes each step
        // 116 ms. The 2 s wait therefore ends after about 18 steps instead of about 125.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the splash waits 2 s
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // nextStarted consumes the started intent, so each launch can be checked only once.
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aFailedUpdateCheckStillOpensTheLoginScreen() {
        // Only the update-check handler is replaced, and the splash must still go on to the login
        // screen when it gets no usable answer.
        server.route("/update-app", false, req -> StubServer.notFound()); // no answer
        assertEquals(LoginActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
        // Rerouting the same path replaces the not-found handler. A fresh launch then sees a
        // refusal carrying an error code and message instead.
        server.route("/update-app", false, req -> StubServer.refuse(10500, "系统维护中")); // a refusal
        assertEquals(LoginActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
    }

    @Test
    public void refusedAutoLoginOpensTheLoginScreen() {
        // A stored phone with a token the server rejects makes the splash try auto-login. The
        // refusal must lead to the login screen, not the main one.
        PrefsHelper.putString("phoneNumber", "13800000001");
        PrefsHelper.putString("token", "not-a-token");
        assertEquals(LoginActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
    }

    @Test
    public void eachUserTypeGetsItsTabsAndUnreadDot() {
        MainActivity dev = loginAs("devel");
        assertEquals("11001", tabs(dev));
        // The dot appears only after the unread messages load on a pool thread, so it is polled
        // rather than asserted at once.
        idleUntil(() -> dev.findViewById(R.id.red_circle_view).getVisibility() == View.VISIBLE);
        assertEquals("10111", tabs(loginAs("manager")));
        MainActivity agency = loginAs("agency");
        assertEquals("11001", tabs(agency));
        // Asserted without waiting, so the agency's dot must already be GONE when the main screen
        // has been set up.
        assertEquals(View.GONE, agency.findViewById(R.id.red_circle_view).getVisibility());
        agency.onKeyDown(KeyEvent.KEYCODE_BACK, null); // the first back press only warns (a second one exits)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksShowTheirMessages() {
        // Each call leaves exactly one field empty, so exactly one check fails and its own toast
        // text can be asserted. These checks need no idling, so they run before any request is
        // sent.
        typeLogin("", "x", "1");
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        typeLogin("13800000001", "", "1");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        typeLogin("13800000001", "x", "");
        assertEquals("机构代号不能为空", ShadowToast.getTextOfLatestToast());
        LoginActivity login = typeLogin("13800000001", "wrong", "1001");
        // The button comes back enabled once the login request has finished. Waiting on it means
        // the server's refusal toast is already shown.
        idleUntil(() -> login.findViewById(R.id.loginButton).isEnabled());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // On a refused login, no screen may be started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedTokenLogsInByItselfAndA20001IsReplayed() {
        // Logging in with the remember box ticked, as typeLogin does, leaves the phone stored so
        // the next launch can log in by itself.
        loginAs("manager");
        // launchCount is static, so it keeps the value from the screens opened by loginAs. It is
        // reset before the second launch.
        YunXiaoApp.launchCount = 0;
        // Dropping the session cookie means the second launch has no session left from loginAs.
        CookieManager.getInstance().removeAllCookie();
        SplashActivity splash = launch();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent is started by hand, since the splash only asks for it and Robolectric does
        // not launch it.
        MainActivity main = start(MainActivity.class, next);
        assertEquals("10111", tabs(main));
        idleUntil(() -> main.findViewById(R.id.red_circle_view).getVisibility() == View.VISIBLE);
        // Marks message 6 as read in the server's store. The dot can only go away if the next
        // refresh reads this change.
        server.store().find("messages", "id", 6).addProperty("is_view", 1);
        // The cookie is dropped again, so the refresh below starts without a session. The dot can
        // only clear if the app gets a session back and the messages request still succeeds.
        CookieManager.getInstance().removeAllCookie();
        main.onDataChanged();
        idleUntil(() -> main.findViewById(R.id.red_circle_view).getVisibility() == View.GONE);
    }
}
