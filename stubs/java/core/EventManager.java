// Stand-in for Firestore's EventManager (listener groups by query, its sync engine): not served here.
package core;

import java.util.ArrayList;
import java.util.HashMap;

public class EventManager {
    public final HashMap<Query, ListenerGroup> queries = new HashMap<>();
    public final SyncEngine syncEngine;

    public EventManager(SyncEngine syncEngine) {
        this.syncEngine = syncEngine;
    }

    public static class ListenerGroup {
        public final ArrayList<QueryListener> listeners = new ArrayList<>();
    }
}
