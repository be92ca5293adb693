/*
 * Runs background Runnables on one shared pool created on first use, and its afterExecute hook
 * logs any exception a task throws.
 */
package com.obbetix.height.util;

import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The one background executor for database work; a task that throws is logged instead of lost.
 */
public class MonitoredThreadPoolExecutor extends ThreadPoolExecutor {
    private static final String TAG = "MonitoredExecutor";
    private static MonitoredThreadPoolExecutor instance;

    private MonitoredThreadPoolExecutor() {
        // Core and maximum size are both 2 and the queue is unbounded, so at most two tasks run at
        // once and the rest wait in order.
        super(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    public static synchronized MonitoredThreadPoolExecutor getInstance() {
        if (instance == null) {
            instance = new MonitoredThreadPoolExecutor();
        }
        return instance;
    }

    @Override
    protected void afterExecute(Runnable task, Throwable error) {
        super.afterExecute(task, error);
        // error is set only for tasks given to execute; submit captures the exception in its
        // Future, so nothing is logged for those.
        if (error != null) {
            Log.e(TAG, "background task failed", error);
        }
    }
}
