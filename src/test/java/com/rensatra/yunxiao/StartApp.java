package com.rensatra.yunxiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rensatra.yunxiao.activity.LoginActivity;
import com.rensatra.yunxiao.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: surefire runs it only when asked, -Dtest=StartApp): starts the
 * replacement server, launches the app from its launcher intent, follows the screens it opens until one
 * settles, prints what it shows and saves a screenshot. -Dyunxiao.login=MOBILE,PASSWORD,CODE then logs in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    /** Runs the looper until the screen opens no other one for 3 s of its clock, and returns the last screen. */
    private Activity settle(Activity screen) {
        for (int quiet = 0; quiet < 30; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = start(activityClass(next), next);
                quiet = 0;
            }
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = settle(start(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        String login = System.getProperty("yunxiao.login");
        if (login != null && screen instanceof LoginActivity) {
            String[] in = login.split(",");
            screen = settle(typeLogin(in[0], in[1], in[2]));
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("SCREEN " + screen.getClass().getSimpleName() + ": " + texts(root));
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/" + screen.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream file = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("SCREENSHOT " + out.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("no screenshot on this machine: " + e);
        }
    }
}
