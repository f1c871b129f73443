/*
 * Tests three paths that leave the app or arrive from outside it. In the first, another app's SDK
 * request enters through SplashActivity and reaches SDKActivity. Authorizing there stores a code
 * on the stub server and returns it in an intent to the caller's entry activity. In the second,
 * the team screen's share button sends a WeChat request, and the answer comes back through
 * WXEntryActivity. In the third, an uncaught exception on a background thread shows a notice,
 * writes a trace file, schedules a restart alarm and calls exitApp, which NoExitApp only records.
 */
package com.rensatra.yunxiao.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.SplashActivity;
import com.rensatra.yunxiao.activity.broactivity.BroExtandTeamActivity;
import com.rensatra.yunxiao.sdk.SDKActivity;
import com.rensatra.yunxiao.wxapi.WXEntryActivity;
import com.support.common.util.FileUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

/** Authorizing another app (SDK), sharing to WeChat and its callback, the crash handler. */
public class OutsideTest extends CoreTest {

    /** What the other app's SDK puts when it starts this app's launcher activity to ask for a code. */
    private static Intent sdkRequest(String appid) {
        // The intent targets SplashActivity, so the request passes through the launcher before
        // SDKActivity sees it. Its extras carry the calling package, SDK version, command type 0
        // and the appid. The appid alone decides the outcome: "ycj5f3a9c21" is an app the store
        // knows, while "nosuchapp" is refused.
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("_message_sdkPackage", "com.example.kanfang")
                .putExtra("_message_sdkVersion", 1).putExtra("_api_command_type", 0).putExtra("_api_basereq_appid", appid);
    }

    /**
     * Logs in first, so the stored token is already present when the SDK request arrives.
     */
    @Test
    public void anotherAppGetsAnAuthorizationCode() {
        loginAs("devel"); // the stored token then logs in by itself
        SplashActivity splash = start(SplashActivity.class, sdkRequest("ycj5f3a9c21"));
        // Robolectric only records activities that are started, so the intent Splash fired is fed
        // to start() by hand to bring up SDKActivity.
        SDKActivity sdk = start(SDKActivity.class, nextStarted(splash));
        // The panel becomes visible only once the app behind the appid has been looked up, so the
        // name check below must wait for it.
        idleUntil(() -> sdk.findViewById(R.id.ll_sdk).getVisibility() == View.VISIBLE);
        assertEquals("华景看房", ((TextView) sdk.findViewById(R.id.tv_sdk_name)).getText().toString());
        sdk.findViewById(R.id.btn_sdk_auth).performClick();
        Intent entry = nextStarted(sdk);
        // The reply's class name is the calling package from sdkRequest followed by
        // ".ycjapi.YCJEntryActivity".
        assertEquals("com.example.kanfang.ycjapi.YCJEntryActivity", entry.getComponent().getClassName());
        // The stored code belongs to user 1, the account loginAs("devel") signs in as. The code
        // the caller received must equal it.
        JsonObject code = server.store().find("auth_codes", "appid", "ycj5f3a9c21");
        assertEquals(1, code.get("user_id").getAsInt());
        assertEquals(code.get("code").getAsString(), entry.getStringExtra("_api_baseresp_code"));
        // A response code of 0 means success. The -1 default would show up only if the extra were
        // missing.
        assertEquals(0, entry.getIntExtra("_api_baseresp_respcode", -1));
        assertEquals("受权成功", entry.getStringExtra("_api_baseresp_respstr"));
        assertTrue(sdk.isFinishing());

        // An unknown appid ends with SDKActivity finishing itself and showing an error toast,
        // without any reply being checked.
        SDKActivity unknown = start(SDKActivity.class, nextStarted(start(SplashActivity.class, sdkRequest("nosuchapp"))));
        idleUntil(unknown::isFinishing);
        assertEquals("appId有错", toast());
    }

    @Test
    public void sharingGoesToWeChatAndItsAnswerComesBack() {
        MainActivity main = personalCenter("manager");
        main.findViewById(R.id.rl_extand_team).performClick(); // 推广团队
        BroExtandTeamActivity team = start(BroExtandTeamActivity.class, nextStarted(main));
        TextView code = team.findViewById(R.id.tv_code);
        // Waits until the team screen's code has been filled in from the server before tapping
        // share.
        idleUntil(() -> code.getText().length() > 0);
        List<?> sent = WXApiStandIn.getSentRequests();
        // The recorded list is static and may already hold requests from earlier tests, so the
        // test waits for its size to grow past this count rather than checking it for emptiness.
        int before = sent.size();
        team.findViewById(R.id.button_shared).performClick();
        idleUntil(() -> sent.size() > before);
        // The newest entry is the request this click produced.
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(sent.size() - 1);
        assertEquals(0, req.scene); // a chat, not moments
        assertTrue(req.message.title.startsWith("李经纪"));
        assertNotNull(((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The message must carry a non-empty thumbnail byte array as well as the page URL.
        assertTrue(req.message.thumbData.length > 0);
        // WeChat answers through the app's wxapi.WXEntryActivity
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // WXEntryActivity handles the answer and closes at once.
        assertTrue(start(WXEntryActivity.class, answer).isFinishing());
    }

    /** The app with its last step, the process exit, only recorded (the test JVM must go on). */
    public static class NoExitApp extends YunXiaoApp {
        /**
         * The flag is written on the crashing thread and read on the test thread, hence volatile.
         */
        static volatile boolean exited;

        /**
         * Replaces the process exit so the JVM running the tests survives the crash.
         */
        @Override
        public void exitApp() {
            exited = true;
        }
    }

    /**
     * Runs with NoExitApp as the application, so the app's crash handler still runs while its
     * final exit is only recorded.
     */
    @Test
    @Config(application = NoExitApp.class)
    public void crashShowsANoticeWritesTheTraceAndSchedulesARestart() throws Exception {
        // External storage is marked mounted so the trace can be written under FileUtils.logDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File logDir = new File(FileUtils.logDir);
        java.io.FilenameFilter errors = (d, n) -> n.startsWith("error_") && n.endsWith(".txt");
        // Error files from earlier runs are counted first so exactly one new file can be expected.
        // listFiles returns null when the directory does not yet exist.
        File[] old = logDir.listFiles(errors);
        Thread crashing = new Thread(() -> { throw new IllegalStateException("test crash"); }, "crashing");
        // The time is taken before the crash, so the alarm's delay is measured from a point no
        // later than the handler's.
        long before = System.currentTimeMillis();
        crashing.start(); // the uncaught exception goes to the app's handler, on this thread
        // The join is bounded at 10 s, so a hanging handler fails the asserts instead of blocking
        // the run.
        crashing.join(10_000);
        assertTrue(NoExitApp.exited);
        assertEquals("出现异常,即将重启", toast());
        File[] logs = logDir.listFiles(errors);
        // After sorting by name, the last file is taken to be the one just written.
        java.util.Arrays.sort(logs);
        // With no earlier files, old is null and one file is expected.
        assertEquals((old == null ? 0 : old.length) + 1, logs.length);
        String trace = new String(Files.readAllBytes(logs[logs.length - 1].toPath()), "UTF-8");
        assertTrue(trace, trace.contains("IllegalStateException: test crash"));
        // The restart is a scheduled alarm whose PendingIntent opens SplashActivity.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(SplashActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The trigger must fall 4 s to just under 8 s after the crash, for example before + 4500.
        // The upper margin allows for a slow run.
        assertTrue(alarm.getTriggerAtMs() - before >= 4000 && alarm.getTriggerAtMs() - before < 8000); // 4 s on
        // the notice's looper thread would end with the process; here it is ended now
        int ended = 0;
        // Robolectric's registry of paused loopers is read through reflection. Each live looper
        // whose thread is a CrashNotifyThread is quit and joined. Exactly one must end, which
        // shows the notice thread existed and is not left running for later tests.
        for (Looper l : ReflectionHelpers.<java.util.Collection<Looper>>callStaticMethod(ShadowPausedLooper.class, "getLoopers"))
            if (l.getThread().getClass().getName().equals("com.support.CrashNotifyThread") && l.getThread().isAlive()) {
                l.quit();
                l.getThread().join(5000);
                ended += l.getThread().isAlive() ? 0 : 1;
            }
        assertEquals(1, ended);
    }
}
