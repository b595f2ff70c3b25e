// Stand-in for Firestore's AsyncQueue (one worker thread, delayed tasks by timer id): not served here.
package util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskQueue {
    private volatile Thread thread;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "TaskQueue");
        t.setDaemon(true);
        thread = t;
        return t;
    });

    public enum TimerId {
        LISTEN_STREAM_IDLE, WRITE_STREAM_IDLE, HEALTH_CHECK_TIMEOUT, ONLINE_STATE_TIMEOUT, INDEX_BACKFILL
    }

    public void verifyIsCurrentThread() {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Not on the queue's thread");
    }

    /**
     * Ignores the timer id and allows several tasks under one id, unlike Firestore's AsyncQueue,
     * which asserts there is none already queued.
     */
    public DelayedTask enqueueAfterDelay(TimerId timerId, long delayMs, Runnable task) {
        DelayedTask delayed = new DelayedTask(task);
        delayed.scheduledFuture = executor.schedule(() -> {
            if (delayed.scheduledFuture != null) {
                delayed.markDone();
                delayed.task.run();
            }
        }, delayMs, TimeUnit.MILLISECONDS);
        return delayed;
    }

    /**
     * Offers no cancel, unlike AsyncQueue's delayed task.
     */
    public class DelayedTask {
        public final TaskQueue this$0 = TaskQueue.this;
        public final Runnable task;
        public ScheduledFuture<?> scheduledFuture;

        DelayedTask(Runnable task) {
            this.task = task;
        }

        public void markDone() {
            scheduledFuture = null;
        }
    }
}
