package com.rensatra.yunxiao;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock.sleep on a thread other than the main one waits until the test has moved the looper's clock that far
 * (or the clock was reset for the next test), so that a countdown thread ticks with the looper's clock instead of
 * moving it itself. On the main thread it moves the clock, as Robolectric's does.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class LooperClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        long start = SystemClock.uptimeMillis();
        for (long now = start; now >= start && now < start + millis; now = SystemClock.uptimeMillis()) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
