/*
 * Loads local image files into ImageViews through a memory cache and a bounded worker pool.
 * display tags the view with the path, then either posts a cached bitmap straight to ResultHandler
 * or queues a LoadTask. addTask wakes the handler owned by PollThread, which pulls tasks through
 * takeTask in FIFO or LIFO order and hands them to the executor, while threadSemaphore makes the
 * poll thread wait once enough tasks are in flight. Workers decode the file, store it with
 * putToMemory and post a LoadResult back to uiHandler. One shared instance is created lazily by
 * getInstance.
 */
package com.support.common.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

@SuppressLint("HandlerLeak")
public class BitmapLoader {
    private static BitmapLoader instance;
    private LruCache<String, Bitmap> memoryCache;

    ExecutorService executor;
    private LinkedList<Runnable> taskQueue;
    private Thread pollThread;
    Handler pollHandler;

    // released once the poll thread has created pollHandler
    volatile Semaphore pollReady = new Semaphore(0);
    // limits the number of tasks handed to the executor at once
    volatile Semaphore threadSemaphore;

    private TaskOrder taskOrder = TaskOrder.LIFO;

    Handler uiHandler;

    private BitmapLoader(int threadCount, TaskOrder taskOrder) {
        init(threadCount, taskOrder);
    }

    Bitmap getFromMemory(String key) {
        return memoryCache.get(key);
    }

    /**
     * Creates the loader with one thread and LIFO order on first use; if an instance already
     * exists it is returned unchanged.
     */
    public static BitmapLoader getInstance() {
        if (instance == null) {
            synchronized (BitmapLoader.class) {
                if (instance == null) {
                    instance = new BitmapLoader(1, TaskOrder.LIFO);
                }
            }
        }
        return instance;
    }

    /**
     * threadCount and type only take effect on the call that creates the instance; later calls
     * return the existing loader whatever they pass.
     */
    public static BitmapLoader getInstance(int threadCount, TaskOrder type) {
        if (instance == null) {
            synchronized (BitmapLoader.class) {
                if (instance == null) {
                    instance = new BitmapLoader(threadCount, type);
                }
            }
        }
        return instance;
    }

    /**
     * Waits on pollReady only while the poll thread has not yet published pollHandler, then queues
     * the task and posts one message, so each queued task is matched by one
     * PollHandler.handleMessage call.
     */
    private synchronized void addTask(Runnable runnable) {
        try {
            if (pollHandler == null) {
                pollReady.acquire();
            }
        } catch (InterruptedException e) {}
        taskQueue.add(runnable);
        pollHandler.sendEmptyMessage(0x110);
    }

    /**
     * Keeps the first non-null bitmap stored for a key: a later bitmap for the same key is
     * dropped, and a null from a failed decode is never stored.
     */
    void putToMemory(String key, Bitmap value) {
        if (getFromMemory(key) == null && value != null) {
            memoryCache.put(key, value);
        }
    }

    /**
     * Runs on the poll thread under the same lock as addTask; FIFO serves the oldest pending
     * request first, LIFO the newest.
     */
    final synchronized Runnable takeTask() {
        if (taskOrder == TaskOrder.FIFO) {
            return taskQueue.removeFirst();
        } else if (taskOrder == TaskOrder.LIFO) {
            return taskQueue.removeLast();
        }
        return null;
    }

    private void init(int threadCount, TaskOrder type) {
        pollThread = new PollThread(this);
        pollThread.start();

        // The cache gets one eighth of the heap limit, e.g. 268435456 bytes gives 33554432.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        memoryCache = new BitmapLruCache(this, cacheSize);

        executor = Executors.newFixedThreadPool(threadCount);
        // Starts with as many permits as executor threads; PollHandler takes one per dispatched
        // task and LoadTask returns it when it finishes.
        threadSemaphore = new Semaphore(threadCount);
        taskQueue = new LinkedList<Runnable>();
        taskOrder = type == null ? TaskOrder.LIFO : type;
    }

    public void display(String path, ImageView image) {
        display(path, image, null);
    }

    /**
     * The tag is set first so ResultHandler can drop results for a view that has since been
     * rebound to another path.
     */
    public void display(String path, ImageView image, ImageLoadingListener listener) {
        image.setTag(path);
        if (uiHandler == null) {
            // Created on the thread of the first display call and bound to its Looper, so that
            // first call must come from a looper thread such as the main thread.
            uiHandler = new ResultHandler(this);
        }
        Bitmap bm = getFromMemory(path);

        // Even a cache hit goes through uiHandler, so the bitmap is set on a later pass of that
        // thread's message loop, not during this call.
        if (bm != null) {
            LoadResult rs = new LoadResult(this);
            rs.bitmap = bm;
            rs.view = image;
            rs.callback = listener;
            rs.url = path;
            Message msg = Message.obtain();
            msg.obj = rs;
            uiHandler.sendMessage(msg);
        } else {
            addTask(new LoadTask(this, image, path, listener));
        }
    }
}
