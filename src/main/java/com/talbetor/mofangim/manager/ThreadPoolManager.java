/*
 * Runs background Runnable jobs on one process-wide thread pool that is built on the first
 * getInstance call. The volatile instance field and the synchronized second null check make racing
 * first callers share one pool. execute hands each job to that pool. Jobs beyond the thread count
 * wait in a queue without a bound rather than being turned away.
 */
package com.talbetor.mofangim.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool for short background jobs. Idle threads time out, so the pool costs nothing
 * while unused.
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance;
    private final ExecutorService executor;

    private ThreadPoolManager() {
        // There are at least two threads even on a single-core device, and the core and maximum
        // sizes are equal. Idle threads stop after 30 seconds, so the pool can shrink to none.
        int size = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
