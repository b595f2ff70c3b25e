// Stand-in for Google Play services' Task (a result that completes later): not served here.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> onComplete = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized T getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Runs the continuation once this task completed (at once if it already has). */
    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        Runnable step = () -> {
            try {
                next.trySetResult(continuation.then(this));
            } catch (Exception e) {
                next.trySetException(e);
            }
        };
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) onComplete.add(step);
        }
        if (now) step.run();
        return next.getTask();
    }

    boolean complete(T value, Exception error) {
        List<Runnable> steps;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            steps = new ArrayList<>(onComplete);
            onComplete.clear();
        }
        for (Runnable step : steps) step.run();
        return true;
    }
}
