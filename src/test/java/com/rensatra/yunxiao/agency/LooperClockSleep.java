package com.rensatra.yunxiao.agency;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock.sleep off the main thread waits for the looper's clock (moved by the test's idling) instead of
 * moving it, so a timer thread ticks once per second of that clock; it returns at once when the clock is reset
 * (the next test), so a leftover thread never runs into that test.
 */
@Implements(SystemClock.class)
public class LooperClockSleep extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long ms) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ShadowPausedSystemClock.sleep(ms);
            return;
        }
        long start = SystemClock.uptimeMillis();
        for (long now = start; now >= start && now < start + ms; now = SystemClock.uptimeMillis()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
