/*
 * Runs background work on a single lazily created worker thread and posts work to the main thread.
 * submit and execute share the static executor and create it on first use through initExecutor.
 * Its unbounded queue makes tasks run one at a time, in the order they arrive.
 */
package com.sdk.util.concurrent.runner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskRunner {
    private static volatile ThreadPoolExecutor executor;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    private final static Random random = new Random();

    public static <T> Future<T> submit(Callable<T> callable) {
        // This null check is not synchronized, so it is repeated inside the synchronized
        // initExecutor. That way concurrent first calls still create only one executor.
        if (executor == null) {
            initExecutor();
        }
        return executor.submit(callable);
    }

    public static void execute(Runnable command) {
        if (executor == null) {
            initExecutor();
        }
        executor.execute(command);
    }

    public static void saveSampled(String key, Context context) {
        if (context == null) return;
        // nextInt(100) gives 0 to 99, so only 0 to 4 pass, which is about 5 calls in 100.
        boolean sampled = random.nextInt(100) < 5;
        if (sampled) {
            try {
                // Each sampled call overwrites the previous value stored under "gdt". Any failure
                // is printed, not thrown.
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit().putString("gdt", key).apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static synchronized void initExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
    }

    public static void postToMainThread(Runnable command) {
        mainHandler.post(command);
    }
}
