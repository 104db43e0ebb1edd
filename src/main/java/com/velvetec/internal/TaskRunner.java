/*
 * Runs submitted tasks in the background one at a time, in submission order, each with an optional
 * time limit and thread name. A queue thread hands each task to a separate worker thread and
 * blocks on its Future, so the next task is not handed over until the current one ends, fails or
 * times out.
 */
package com.velvetec.internal;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Runs the library's background tasks one after another
public final class TaskRunner {
    private static final TaskRunner RUNNER = new TaskRunner();
    private final ExecutorService queue = Executors.newSingleThreadExecutor();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static TaskRunner getInstance() {
        return RUNNER;
    }

    public void submit(final VelveTecClient task) {
        queue.execute(() -> {
            Future<?> running = worker.submit(() -> {
                Thread thread = Thread.currentThread();
                String name = thread.getName();
                if (task.threadName != null) {
                    thread.setName(task.threadName);
                }
                try {
                    task.run();
                } finally {
                    // Restored in finally so the name does not carry over to the next task on the
                    // shared worker.
                    thread.setName(name);
                }
            });
            try {
                // A timeout of 0 or less waits without limit.
                if (task.timeoutMs > 0) {
                    running.get(task.timeoutMs, TimeUnit.MILLISECONDS);
                } else {
                    running.get();
                }
            } catch (TimeoutException e) {
                // cancel(true) interrupts the worker; a task that ignores the interrupt keeps the
                // worker busy, and later tasks wait behind it.
                running.cancel(true);
                Log.e(TransactionLog.TAG, task.threadName + " ran longer than " + task.timeoutMs + " ms");
            } catch (Exception e) {
                Log.e(TransactionLog.TAG, task.threadName + " failed", e);
            }
        });
    }
}
