// Stand-in for Firestore's SyncEngine state (query views, queries by target, stores): not served here.
package core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import local.LocalStore;
import rpc.Status;

public class SyncEngine {
    public final HashMap<Query, QueryView> queryViews = new HashMap<>();
    public final Map<Integer, List<Query>> targetQueries = new HashMap<>();
    public final LocalStore localStore;
    public final RemoteStore remoteStore;
    public Object callback;

    public SyncEngine(LocalStore localStore, RemoteStore remoteStore) {
        this.localStore = localStore;
        this.remoteStore = remoteStore;
    }

    public void assertCallback(String method) {
        if (callback == null) throw new IllegalStateException("Trying to call " + method + " before setting callback");
    }

    public void removeTarget(int targetId, Status status) {
        // Only drops the query list and ignores status, unlike Firestore, which also removes query
        // views and reports an error status.
        targetQueries.remove(targetId);
    }

    public interface RemoteStore {
        void stopListening(int targetId);
    }
}
