/*
 * Carries one message and, when run, shows it through the adapter's showToast; BaseListAdapter
 * posts it with runOnUiThread.
 */
package com.support.framework.base;

class ActivityMessageRunnable implements Runnable {
    final BaseListAdapter adapter;
    private final String message;

    ActivityMessageRunnable(BaseListAdapter baseListAdapter, String message) {
        adapter = baseListAdapter;
        this.message = message;
    }

    @Override
    public void run() {
        adapter.showToast(message);
    }
}
