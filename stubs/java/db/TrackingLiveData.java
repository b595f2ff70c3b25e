// Stand-in for Room's RoomTrackingLiveData state (internal to room-runtime) as androidx.activity.m_2 reaches it:
// a LiveData recomputed from computeFunction when its tables change; refresh is the recompute task.
package db;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class TrackingLiveData extends LiveData<Object> {
    public final Database database;
    public final Callable<Object> computeFunction;
    public final LiveDataObserver observer;
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final AtomicBoolean registeredObserver = new AtomicBoolean(false);
    /**
     * Does nothing until assigned, unlike Room, whose refresh task runs the compute function and
     * posts the result.
     */
    public Runnable refresh = () -> { };

    public TrackingLiveData(Database database, Callable<Object> computeFunction, String... tables) {
        this.database = database;
        this.computeFunction = computeFunction;
        this.observer = new LiveDataObserver(this, tables);
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }

    /** The database whose tracker reports the table changes. */
    public static class Database {
        public final TableChangeTracker invalidationTracker;

        public Database(TableChangeTracker invalidationTracker) {
            this.invalidationTracker = invalidationTracker;
        }
    }
}
