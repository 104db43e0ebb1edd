/*
 * A background task with its parameters, plus a thread name and time limit that TaskRunner reads
 * when it runs the task. A null name keeps the worker's own name, and the default timeout of 0
 * means no limit.
 */
package com.velvetec.internal;

// A task that TaskRunner runs in the background
public abstract class VelveTecClient<T> {
    protected final T[] params;
    String threadName;
    int timeoutMs;

    @SafeVarargs
    public VelveTecClient(T... params) {
        this.params = params;
    }

    public abstract VelveTecClient.Result run();

    // Names the thread while the task runs
    public final VelveTecClient setThreadName(String name) {
        this.threadName = name;
        return this;
    }

    // Cancels the task when it runs longer than this
    public final VelveTecClient setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    // The result of a task
    public static final class Result {
    }
}
