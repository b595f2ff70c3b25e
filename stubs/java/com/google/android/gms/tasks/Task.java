// Stand-in for Google Play services' Task (a result that completes once): not served here.
package com.google.android.gms.tasks;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized T getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    synchronized boolean complete(T value, Exception error) {
        if (complete) return false;
        complete = true;
        result = value;
        exception = error;
        return true;
    }
}
