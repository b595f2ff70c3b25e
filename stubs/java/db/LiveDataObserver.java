// Stand-in for the table observer of Room's RoomTrackingLiveData (internal to room-runtime): marks the live
// data invalid and recomputes it while observed.
package db;

import java.util.Set;

public class LiveDataObserver extends TableChangeTracker.Observer {
    private final TrackingLiveData liveData;

    public LiveDataObserver(TrackingLiveData liveData, String... tables) {
        super(tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        // Refreshes on the calling thread, unlike Room, which first hands invalidation to the main
        // thread.
        liveData.invalid.set(true);
        if (liveData.hasActiveObservers()) liveData.refresh.run();
    }
}
