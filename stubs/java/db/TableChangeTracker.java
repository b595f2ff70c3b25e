// Stand-in for Room's InvalidationTracker state that the merged lambdas reach (its lock, trigger state,
// cleanup statement and observers are internal to room-runtime).
package db;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public class TableChangeTracker {
    public final Object trackerLock = new Object();
    public boolean initialized;
    public final ObservedTableTracker observedTableTracker = new ObservedTableTracker();
    public Closeable cleanupStatement;
    private final Set<Observer> observers = new LinkedHashSet<>();

    /**
     * Only stores the observer, unlike Room, which also checks the table names and syncs triggers
     * for newly observed tables.
     */
    public void addObserver(Observer observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public abstract static class Observer {
        public final String[] tables;

        protected Observer(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    /** Holds its delegate weakly and removes itself once the delegate is gone. */
    public static class WeakObserver extends Observer {
        private final TableChangeTracker tracker;
        private final WeakReference<Observer> delegate;

        public WeakObserver(TableChangeTracker tracker, Observer delegate) {
            super(delegate.tables);
            this.tracker = tracker;
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void onInvalidated(Set<String> tables) {
            Observer observer = delegate.get();
            if (observer == null) tracker.removeObserver(this);
            else observer.onInvalidated(tables);
        }
    }

    /** Has no database triggers to sync here. */
    public static class ObservedTableTracker {
        /**
         * Does nothing, unlike Room, which clears its trigger states and marks them for resync.
         */
        public void resetTriggerState() {
        }
    }
}
