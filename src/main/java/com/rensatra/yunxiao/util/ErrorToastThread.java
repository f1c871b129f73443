/*
 * Worker thread that shows the message in a long error toast. It prepares its own Looper because
 * Toast needs one, then loops so the toast can be processed.
 */
package com.rensatra.yunxiao.util;

import android.os.Looper;
import android.widget.Toast;

class ErrorToastThread extends Thread
{
    final ToastOwner owner;
    private final String message;

    ErrorToastThread(ToastOwner owner, String message)
    {
        this.owner = owner;

        this.message = message;
    }

    @Override
    public void run()
    {
        Looper.prepare();
        Toast.makeText(owner.context, "程序出错啦:" + message,
                Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
