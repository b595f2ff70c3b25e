// Stand-in for Google Play services' TaskCompletionSource (completes its task once): not served here.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public boolean trySetResult(T result) {
        return task.complete(result, null);
    }

    public boolean trySetException(Exception error) {
        return task.complete(null, error);
    }
}
