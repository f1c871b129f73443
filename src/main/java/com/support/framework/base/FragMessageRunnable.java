/*
 * Holds a fragment and a message; running it calls that fragment's showToast with the message.
 */
package com.support.framework.base;

class FragMessageRunnable implements Runnable {
    final BaseFrag fragment;
    private final String message;

    FragMessageRunnable(BaseFrag baseFrag, String message) {
        this.fragment = baseFrag;
        this.message = message;
    }

    @Override
    public void run() {
        fragment.showToast(message);
    }
}
