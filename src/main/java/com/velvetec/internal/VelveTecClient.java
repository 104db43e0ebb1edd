package com.velvetec.internal;

// A task that the runner (TaskRunner) runs in the background
public abstract class VelveTecClient<T> {
    protected final T[] CustomFields;
    String threadName;
    int timeoutMs;

    @SafeVarargs
    public VelveTecClient(T... fields) {
        this.CustomFields = fields;
    }

    public abstract VelveTecClient.valueOf valueOf();

    // Names the thread while the task runs
    public final VelveTecClient BuildConfig(String name) {
        this.threadName = name;
        return this;
    }

    // Cancels the task when it runs longer than this
    public final VelveTecClient CancelReason(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    // The result of a task
    public static final class valueOf {
    }
}
