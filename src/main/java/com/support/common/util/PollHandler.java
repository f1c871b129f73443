/*
 * Runs on PollThread and moves one queued task into the executor per message.
 */
package com.support.common.util;

import android.os.Handler;
import android.os.Message;

class PollHandler extends Handler {
    
    final PollThread poller;
    
    PollHandler(PollThread poller) {
        super();
        this.poller = poller;
    }
    
    @Override
    public void handleMessage(Message msg) {   
        // Dispatches first, then takes a permit, so once all permits are held the poll thread
        // waits and later requests stay in taskQueue where takeTask's order decides.
        poller.owner.executor.execute(poller.owner.takeTask());
        try {
            poller.owner.threadSemaphore.acquire();
        } catch (InterruptedException e) {
        }
    }
    
}
