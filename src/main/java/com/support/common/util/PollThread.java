/*
 * Gives BitmapLoader a dedicated looper thread whose handler dispatches queued load tasks.
 */
package com.support.common.util;

import android.os.Looper;

class PollThread extends Thread {
    
    final BitmapLoader owner;
    
    PollThread(BitmapLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        Looper.prepare();
        owner.pollHandler = new PollHandler(this);
        // Released only after pollHandler is assigned, so addTask never sends to a null handler.
        owner.pollReady.release();
        Looper.loop();
    }
    
}
