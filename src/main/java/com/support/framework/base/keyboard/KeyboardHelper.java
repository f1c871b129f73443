package com.support.framework.base.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyboardHelper {

    /**
     * Static map keyed by Activity. An entry stays until removeKeyboardListeners is called for
     * that activity, so callers must call it before the activity goes away.
     */
    private static Map<Activity, List<ViewTreeObserver.OnGlobalLayoutListener>> listenersByActivity = new HashMap<Activity, List<ViewTreeObserver.OnGlobalLayoutListener>>();

    /**
     * Adds a KeyboardListener for the Activity
     *
     * @param activity The Activity to add the listener to
     * @param listener The listener to call
     */
    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        addKeyboardListener(activity, listener, false);
    }

    /**
     * Adds a KeyboardListener for the Activity
     *
     * @param activity The Activity to add the listener to
     * @param listener The listener to call
     * @param notFullScreen 为false时从高度差中扣除状态栏高度
     */
    public static void addKeyboardListener(Activity activity, KeyboardListener listener, boolean notFullScreen) {
        List<ViewTreeObserver.OnGlobalLayoutListener> listeners;
        // Repeated calls for the same activity append, and each listener is added separately, so
        // duplicates fire separately.
        if (listenersByActivity.containsKey(activity)) {
            listeners = listenersByActivity.get(activity);
        } else {
            listeners = new ArrayList<ViewTreeObserver.OnGlobalLayoutListener>();
            listenersByActivity.put(activity, listeners);
        }

        View decorView = activity.getWindow().getDecorView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardVisibilityListener(decorView, notFullScreen, listener);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        listeners.add(layoutListener);
    }

    /**
     * Removes all the KeyboardListeners from the activity
     *
     * @param activity The Activity to remove the listeners from
     */
    @SuppressWarnings("deprecation")
    public static void removeKeyboardListeners(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // A dead observer cannot remove listeners, so removal is skipped, but the map entry is
        // still dropped below. removeGlobalOnLayoutListener is deprecated yet exists on all API
        // levels, hence the suppression.
        if (decorView.getViewTreeObserver().isAlive() && listenersByActivity.get(activity) != null) {
            List<ViewTreeObserver.OnGlobalLayoutListener> listeners = listenersByActivity.get(activity);
            for (int i = 0; i < listeners.size(); i++) {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(listeners.get(i));
            }
        }

        listenersByActivity.remove(activity);
    }

}
